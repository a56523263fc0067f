/*
 * Inflates a three-button layout, wires each button, and hands an accept or reject choice to the
 * listener given in the constructor; the dialog keeps no state beyond that listener.
 */
package com.norvitor.benesse.nurse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.norvitor.benesse.databinding.MessageActionDialogBinding;

/**
 * Asks whether to approve or reject a message. Accept and reject close the dialog and report
 * true or false; cancel only closes it.
 */
public class MessageActionDialogFragment extends DialogFragment {

    public interface OnMessageActionListener {
        void onMessageAction(boolean approved);
    }

    private final OnMessageActionListener listener;

    public MessageActionDialogFragment(OnMessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself and the
        // framework adds it.
        MessageActionDialogBinding binding = MessageActionDialogBinding.inflate(inflater, container, false);
        binding.buttonAccept.setOnClickListener(view -> onAction(true));
        binding.buttonReject.setOnClickListener(view -> onAction(false));
        binding.buttonCancel.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    private void onAction(boolean approved) {
        // Dismissing first means the listener runs with this dialog already closing, so anything
        // the listener opens is not covered by it.
        dismiss();
        listener.onMessageAction(approved);
    }
}
