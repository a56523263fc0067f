/*
 * Shows the chat between a nurse and one family about one resident, taking the resident id, family
 * id and family name from the launching intent. onCreate sets up observers on the view model
 * before the first load. Delivered messages replace the contents of the shared chats list that the
 * adapter shows. Errors and progress-hidden events hide the spinner, and approve results appear as
 * toasts. A choice made in the message action dialog goes to approveMessage and ticks that row's
 * checkbox. A local broadcast with action "Nurse" triggers a reload; the receiver is registered in
 * onCreate and removed in onDestroy.
 */
package com.norvitor.benesse.nurse.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.help.DatabaseHandler;
import com.norvitor.benesse.model.ChatModel;
import com.norvitor.benesse.nurse.adapter.NurseChatViewAdapter;
import com.norvitor.benesse.nurse.fragment.MessageActionDialogFragment;
import com.norvitor.benesse.nurse.viewmodels.NurseChatScreenViewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NurseChatScreenActivity extends AppCompatActivity {

    RecyclerView rv_chatlist;
    EditText et_message;
    ArrayList<ChatModel> chatModelArrayList;
    ImageView imageView_icon;
    DatabaseHandler dbHandler;
    SharedPreferences shared_pref;
    boolean isChatLoaded;
    String MessageID;
    /**
     * The one list the adapter holds; the messages observer clears and refills it in place, so the
     * adapter always sees the same object.
     */
    List<ChatModel> chats = new ArrayList<>();
    ImageView back_ImageView;
    TextView textView_title;
    private String residentID;
    private String familyID;
    private String FamilyName;
    NurseChatViewAdapter chatViewAdapter;
    /**
     * Stays "" unless the intent carries a "page" extra, so it is never null when equalsIgnoreCase
     * runs at the load check.
     */
    private String PAGE = "";
    private NurseChatScreenViewModel nurseChatScreenViewModel;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_chat_screen);

        progressBar = findViewById(R.id.progressBar);
        nurseChatScreenViewModel = ViewModelProviders.of(this).get(NurseChatScreenViewModel.class);
        // A load error hides the spinner and shows the error's message as a long toast.
        nurseChatScreenViewModel.getMessagesErrorLiveData().observe(this, error -> {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
        });

        nurseChatScreenViewModel.getProgressHiddenLiveData().observe(this, s -> {
            progressBar.setVisibility(View.GONE);
        });

        // messageId identifies the message for the view model; itemId is used only to find the
        // row's visible holder by item id.
        NurseChatViewAdapter.OnDisplayMessageActions actions = (messageId, itemId) -> {
            MessageActionDialogFragment dialogFragment = new MessageActionDialogFragment(approved -> {
                if (approved) {
                    // Approval is sent at once with approved=true, then the row's reward checkbox
                    // is ticked and the spinner shown until an observer hides it.
                    nurseChatScreenViewModel.approveMessage(messageId, residentID, this, true, familyID);
                    CheckBox checkBox = rv_chatlist.findViewHolderForItemId(itemId).itemView.findViewById(R.id.checkbox_rewards);
                    checkBox.setChecked(true);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Rejection needs a second confirmation: only OK sends approved=false, and
                    // Cancel just closes the dialog. The OK path ticks the same checkbox that
                    // approval does.
                    new AlertDialog.Builder(NurseChatScreenActivity.this)
                            .setMessage(R.string.confirm_reject)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                nurseChatScreenViewModel.approveMessage(messageId, residentID, this, false, familyID);
                                CheckBox checkBox = rv_chatlist.findViewHolderForItemId(itemId).itemView.findViewById(R.id.checkbox_rewards);
                                checkBox.setChecked(true);
                                progressBar.setVisibility(View.VISIBLE);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                            .show();
                }
            });
            dialogFragment.show(getSupportFragmentManager(), "actions");
        };

        // Each delivery hides the spinner and records in preferences that a chat was loaded and
        // for which resident. The adapter is built on the first delivery only; the list contents
        // are then replaced and redrawn.
        nurseChatScreenViewModel.getMessagesLiveData().observe(this, messages -> {
            progressBar.setVisibility(View.GONE);
            shared_pref.edit().putBoolean("isNurseChatLoaded", true).apply();
            shared_pref.edit().putString("chatLoadedResidentId", residentID).apply();
            if (chatViewAdapter == null) {
                chatViewAdapter = new NurseChatViewAdapter(this, chats,  actions);
                rv_chatlist.setAdapter(chatViewAdapter);
            }
            chats.clear();
            chats.addAll(messages);
            chatViewAdapter.notifyDataSetChanged();
        });

        nurseChatScreenViewModel.getApproveMessageResultLiveData().observe(this, message -> {
            if (message != null)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });

        dbHandler = new DatabaseHandler(this);
        Intent intent = getIntent();
        if (intent != null) {
            // These extras are read before any view uses them; FamilyName becomes the title, and
            // both ids go to every load and approve call.
            residentID = intent.getStringExtra("ResidentID");
            if (intent.getStringExtra("page") != null) {
                PAGE = intent.getStringExtra("page");
            }
            familyID = intent.getStringExtra("FamilyID");
            FamilyName = intent.getStringExtra("FamilyName");
        }
        shared_pref = Objects.requireNonNull(getSharedPreferences(getResources().getString(R.string.shared_pref),
                Context.MODE_PRIVATE));
        // The messages observer sets this flag to true after a load, so it is true on any later
        // visit.
        isChatLoaded = shared_pref.getBoolean("isNurseChatLoaded", false);

        // Only broadcasts with action "Nurse" reach mMessageReceiver, and only until onDestroy
        // removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("Nurse"));

        // Installs a VM policy with no checks enabled, replacing any VM policy set earlier in the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        rv_chatlist = findViewById(R.id.rv_chatlist);
        et_message = findViewById(R.id.et_message);
        back_ImageView = findViewById(R.id.back_ImageView);
        textView_title = findViewById(R.id.textView_title);
        textView_title.setText(FamilyName);
        back_ImageView.setOnClickListener(view -> onBackPressed());

        String logo = nurseChatScreenViewModel.getLogo();
        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this)
                .load(logo)
                .into(imageView_icon);
        // The database copy is read only when a chat was loaded before and the screen was not
        // opened with page "ChatScreen". MessageID takes the id of the last stored row; for
        // example, three rows give the id at index 2.
        if (isChatLoaded && !PAGE.equalsIgnoreCase("ChatScreen")) {

            // load chats from database
            chatModelArrayList = new ArrayList<>();

            chatModelArrayList = dbHandler.getNurseChat(familyID, residentID);
            if (chatModelArrayList.size() != 0) {
                MessageID = chatModelArrayList.get(chatModelArrayList.size()-1).getId();
            }
        }
        progressBar.setVisibility(View.VISIBLE);
        // This load runs on every create, whichever branch ran above, and its result arrives
        // through the messages observer.
        nurseChatScreenViewModel.loadNurseChatMessages(residentID, familyID);
    }

    @Override
    public void onDestroy() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    // Reloads the chat when a local broadcast with the action "Nurse" reports a nurse message.
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender is the second colon-separated field of the "message" extra. For example,
            // "new:Nurse" shows the spinner and reloads, while "new:Family" is ignored.
            String fromwhere = intent.getStringExtra("message");
            String from = fromwhere.split(":")[1];
            if (from.equals("Nurse")) {
                findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                nurseChatScreenViewModel.loadNurseChatMessages(residentID, familyID);
            }
        }
    };
}
