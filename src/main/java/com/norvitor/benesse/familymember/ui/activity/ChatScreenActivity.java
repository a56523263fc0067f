/*
 * Shows the message thread with one resident, whose ID and name arrive as intent extras, and sends
 * text or a single picked image to that resident through ChatScreenViewModel. onCreate registers
 * observers on the view model's message and error LiveData, wires the views, then asks the view
 * model to load messages and shows the progress bar, which the observers hide again. chatList is
 * changed only inside the messages observer, never by sending. Leaving by the back arrow or the
 * back key opens HomeActivity with a page extra naming this screen and finishes this one.
 */
package com.norvitor.benesse.familymember.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.familymember.ui.adapters.ChatViewAdapter;
import com.norvitor.benesse.familymember.viewmodel.ChatScreenViewModel;
import com.norvitor.benesse.model.ChatModel;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ChatScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ChatScreenActivity";


    RecyclerView rv_chatlist;
    /**
     * Owned by this activity and handed to the adapter once; it is refilled in place so that
     * notifyDataSetChanged on the existing adapter sees the new messages.
     */
    private final List<ChatModel> chatList = new ArrayList<>();
    ImageView img_attachments;

    EditText et_message;
    TextView btn_send;

    ProgressBar progressbar;

    private ChatScreenViewModel chatScreenViewModel;

    ImageView back_ImageView;
    TextView textView_title;

    /**
     * Both come from the launching intent and stay null if the extras are absent; ResidentID is
     * passed to the load, text send and image send calls alike.
     */
    private String ResidentName, ResidentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_screen);

        //region  ............................. Init View models ...............................
        chatScreenViewModel = ViewModelProviders.of(this).get(ChatScreenViewModel.class);
        //endregion

        Intent intent = getIntent();
        if (intent != null) {
            ResidentID = intent.getStringExtra("ResidentID");
            ResidentName = intent.getStringExtra("ResidentName");
        }

        //region ................................... Initialize view models and perform operations ................................

        chatScreenViewModel.getMessagesLiveData().observe(this, chatModels -> {

            // These observers are registered before progressbar and rv_chatlist are looked up
            // below; LiveData delivers to an observer only once the activity is started, so by
            // then both views are assigned.
            progressbar.setVisibility(View.GONE);

            // An empty result leaves the current list and adapter untouched and only shows a
            // toast.
            if (chatModels.size() > 0) {

                chatList.clear();
                chatList.addAll(chatModels);

                // The adapter is created on the first non-empty result; later results reuse it.
                if (chatViewAdapter == null) {
                    chatViewAdapter = new ChatViewAdapter(chatList);
                    rv_chatlist.setAdapter(chatViewAdapter);
                } else {
                    chatViewAdapter.notifyDataSetChanged();
                }

                // Scrolls to the last index, e.g. 12 messages scroll to position 11; the size
                // check above keeps this from being -1.
                rv_chatlist.smoothScrollToPosition(chatModels.size() - 1);

            } else {
                Toast.makeText(getApplicationContext(), R.string.no_messages_found, Toast.LENGTH_SHORT).show();
            }
        });

        // Any load error only hides the progress bar and shows a generic retry toast; the
        // throwable itself is neither shown nor logged.
        chatScreenViewModel.getMessagesErrorLiveData().observe(this, throwable -> {

            progressbar.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
        });

        //endregion

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        rv_chatlist = findViewById(R.id.rv_chatlist);

        // Progress bar initialization
        progressbar = findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);

        rv_chatlist.setLayoutManager(mLinearLayoutManager);

        img_attachments = findViewById(R.id.img_attachments);
        et_message = findViewById(R.id.et_message);
        btn_send = findViewById(R.id.btn_send);
        img_attachments.setOnClickListener(this);
        btn_send.setOnClickListener(this);

        back_ImageView = findViewById(R.id.back_ImageView);
        textView_title = findViewById(R.id.textView_title);
        textView_title.setText(ResidentName);
        back_ImageView.setOnClickListener(view -> {
            Intent intent1 = new Intent(getApplicationContext(), HomeActivity.class);
            // The page extra tells HomeActivity which screen it came back from.
            intent1.putExtra("page", TAG);
            startActivity(intent1);
            finish();
        });

        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this).load(chatScreenViewModel.getLogo()).into(imageView_icon);

        // The bar is made visible once the load is requested and hidden by whichever of the two
        // observers receives the outcome.
        chatScreenViewModel.loadChatMessages(ResidentID);
        progressbar.setVisibility(View.VISIBLE);
    }

    ImageView imageView_icon;
    ChatViewAdapter chatViewAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                
                onSendButtonClick();
                break;
            case R.id.img_attachments:

                // Opens the picker in single-selection mode; the picked image comes back through
                // onActivityResult.
                ImagePicker.create(this)
                  .single()
                  .start();
                break;
        }
    }

    private void onSendButtonClick() {
        
        String message = et_message.getText().toString();
        
        // Whitespace-only input is rejected, but non-blank text is sent as typed, without
        // trimming.
        if (message.trim().isEmpty()){
            Toast.makeText(getApplicationContext(), R.string.please_enter_the_message, Toast.LENGTH_SHORT).show();
            return;
        }

        chatScreenViewModel.sendMessage(ResidentID, null, message);
        
        // The field is cleared right after the request is handed to the view model, before any
        // outcome is known.
        et_message.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // shouldHandle filters out results that do not belong to the image picker, so other
        // request codes pass through untouched.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {

            // The picker ran in single mode, so only the first image matters; a null image sends
            // nothing.
            Image image = ImagePicker.getFirstImageOrNull(data);

            if (image != null) {
                chatScreenViewModel.sendImage(ResidentID, image.getPath());
            }
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this activity; HomeActivity is then started explicitly with
        // the same page extra the back arrow uses.
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);

        intent.putExtra("page", TAG);

        startActivity(intent);

        finish();
    }
}
