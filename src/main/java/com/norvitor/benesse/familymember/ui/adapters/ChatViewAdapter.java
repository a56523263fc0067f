/*
 * Binds chat entries to rows of a RecyclerView, where each row shows either a text message or an
 * image on the right-hand side. onCreateViewHolder inflates the chat row layout, and
 * SimpleViewHolder finds its views once per row. onBindViewHolder then picks what to show from the
 * model at that position. The string "-" marks an absent message or image, and text takes
 * precedence when both are present. refreshList swaps in a copy of a new list, and the caller must
 * notify the adapter afterwards for the rows to redraw.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.ChatModel;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChatViewAdapter extends RecyclerView.Adapter<ChatViewAdapter.SimpleViewHolder> {

    private List<ChatModel> chatModelArrayList;

    public ChatViewAdapter(List<ChatModel> chatModelArrayList) {
        this.chatModelArrayList = chatModelArrayList;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_family_member_chat, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // The model is read fresh on every bind, so a swapped list takes effect at the next
        // redraw.
        ChatModel model = chatModelArrayList.get(position);


        // Objects.equals tolerates null, so a null message differs from "-" and takes this text
        // branch.
        if (!Objects.equals(model.getMessage(), "-")) {

            holder.text_messageright.setText(model.getMessage());
            holder.text_messageright.setVisibility(View.VISIBLE);
            holder.text_messageleft.setVisibility(View.GONE);
            holder.img_right.setVisibility(View.GONE);
            holder.img_left.setVisibility(View.GONE);
        } else if (!Objects.equals(model.getImage(), "-")) {
            // Glide loads the image into the right-side view; the same four visibility changes as
            // the text branch follow.
            Glide.with(holder.itemView.getContext())
                    .load(model.getImage())
                    .into(holder.img_right);

            holder.text_messageright.setVisibility(View.GONE);
            holder.text_messageleft.setVisibility(View.GONE);
            holder.img_right.setVisibility(View.VISIBLE);
            holder.img_left.setVisibility(View.GONE);
        } else {
            holder.text_messageright.setVisibility(View.GONE);
            holder.img_right.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return chatModelArrayList.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated so that binding does not repeat
     * findViewById.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        TextView text_messageleft, text_messageright;
        ImageView img_left, img_right;


        FlexboxLayout flexbox_right, flexbox_left;

        SimpleViewHolder(View itemView) {
            super(itemView);
            text_messageleft = itemView.findViewById(R.id.text_messageleft);
            text_messageright = itemView.findViewById(R.id.text_messageright);

            img_left = itemView.findViewById(R.id.img_left);
            img_right = itemView.findViewById(R.id.img_right);

            flexbox_right = itemView.findViewById(R.id.flexbox_right);
            flexbox_left = itemView.findViewById(R.id.flexbox_left);
        }
    }

    /**
     * Copies the list, so later edits to chatModels do not reach the adapter. Only swaps the backing
     * list; a redraw needs a separate notify call.
     */
    public void refreshList(List<ChatModel> chatModels) {
        chatModelArrayList = new ArrayList<>(chatModels);
    }
}
