/*
 * Shows chat entries in a RecyclerView, each as either a left-side text message or a left-side
 * image, with a checkbox that reflects the entry's status. Rows use stable ids parsed from each
 * entry's id. Tapping a row's action view reports the entry to the OnDisplayMessageActions
 * callback. checkMessage removes an entry from the shared list by id.
 */
package com.norvitor.benesse.nurse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.ChatModel;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Optional;

import java.util.List;
import java.util.Objects;

public class NurseChatViewAdapter extends RecyclerView.Adapter<NurseChatViewAdapter.SimpleViewHolder> {

    private List<ChatModel> chatModelArrayList;
    private Context context;
    private final OnDisplayMessageActions onDisplayMessageActions;


    /**
     * The list is kept by reference, so the caller and checkMessage work on the same list.
     */
    public NurseChatViewAdapter(Context context, List<ChatModel> chatModelArrayList, OnDisplayMessageActions onDisplayMessageActions) {
        setHasStableIds(true);
        this.context = context;
        this.chatModelArrayList = chatModelArrayList;
        this.onDisplayMessageActions = onDisplayMessageActions;
    }

    /**
     * Ids must be numeric strings, because Long.parseLong throws NumberFormatException otherwise;
     * "42" gives 42.
     */
    @Override
    public long getItemId(int position) {
        return Long.parseLong(chatModelArrayList.get(position).getId());
    }


    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView text_messageright, text_messageleft;
        ImageView img_left, img_right;
        FlexboxLayout flexbox_right, flexbox_left;
        View messageActions;
        private CheckBox checkbox_rewards;


        SimpleViewHolder(View view) {
            super(view);
            text_messageleft = view.findViewById(R.id.text_messageleft);
            text_messageright = view.findViewById(R.id.text_messageright);
            img_left = view.findViewById(R.id.img_left);
            img_right = view.findViewById(R.id.img_right);
            messageActions = view.findViewById(R.id.message_action);
            checkbox_rewards = view.findViewById(R.id.checkbox_rewards);
            flexbox_right=view.findViewById(R.id.flexbox_right);
            flexbox_left=view.findViewById(R.id.flexbox_left);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_chat_nurse, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        final ChatModel chatModel = chatModelArrayList.get(position);

        // "-" marks an absent field. A message other than "-" wins and hides both images;
        // otherwise an image other than "-" is loaded on the left. When both are "-", no view is
        // changed in this bind.
        if (!Objects.equals(chatModel.getMessage(), "-")) {

            String leftMessage = chatModel.getMessage();
            holder.text_messageleft.setText(leftMessage);
            holder.text_messageleft.setVisibility(View.VISIBLE);
            holder.checkbox_rewards.setVisibility(View.VISIBLE);
            // Status "1" shows a checked, locked box and "0" an unchecked, enabled one; any other
            // status leaves the box as the reused holder had it.
            if (chatModel.getStatus().equals("1")) {
                holder.checkbox_rewards.setEnabled(false);
                holder.checkbox_rewards.setChecked(true);
            }else if (chatModel.getStatus().equals("0")){
                holder.checkbox_rewards.setEnabled(true);
                holder.checkbox_rewards.setChecked(false);
            }
            holder.text_messageright.setVisibility(View.GONE);
            holder.img_right.setVisibility(View.GONE);
            holder.img_left.setVisibility(View.GONE);
        } else if (!Objects.equals(chatModel.getImage(), "-")) {
            Glide.with(this.context).load(chatModel.getImage()).into(holder.img_left);
            holder.text_messageright.setVisibility(View.GONE);
            holder.text_messageleft.setVisibility(View.GONE);
            holder.checkbox_rewards.setVisibility(View.VISIBLE);
            holder.img_left.setVisibility(View.VISIBLE);
            if (chatModel.getStatus().equals("1") || chatModel.getStatus().equals("1")) {
                holder.checkbox_rewards.setEnabled(false);
                holder.checkbox_rewards.setChecked(true);
            }else if (chatModel.getStatus().equals("0")){
                holder.checkbox_rewards.setEnabled(true);
                holder.checkbox_rewards.setChecked(false);
            }
            holder.img_right.setVisibility(View.GONE);
        }
        // The id is passed to the callback twice, as the string and as a Long, so it must parse as
        // a number.
        holder.messageActions.setOnClickListener(view -> onDisplayMessageActions.onActionDialogShow(chatModel.getId(), Long.valueOf(chatModel.getId())));
    }

    /**
     * Only the first entry with an equal id is removed, and it is removed from the caller's list.
     * No notify call is made here, so the rows change only once the adapter is notified.
     */
    public void checkMessage(String passeditem) {
        Optional<ChatModel> first = chatModelArrayList.stream().filter(data -> data.getId().equals(passeditem)).findFirst();
        first.ifPresent(data -> chatModelArrayList.remove(data));
    }

    @Override
    public int getItemCount() {
        return chatModelArrayList.size();
    }

    /**
     * Callback for a tap on a row's action view; both arguments carry the same entry id.
     */
    public interface OnDisplayMessageActions {
        void onActionDialogShow(String message, Long id);
    }
}
