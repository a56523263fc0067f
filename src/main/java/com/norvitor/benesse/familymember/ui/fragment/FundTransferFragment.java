/*
 * Collects a fund transfer request. It shows the sender's name and facility from
 * FundTransferViewModel, checks the resident, amount and memo the user entered, and passes them as
 * intent extras to FundTransferActivity. The ViewModel is created in onCreate and must exist
 * before onCreateView reads names from it and starts loading loved ones. Load results only hide
 * the progress bar and show a toast when nothing came back; the loaded list is not displayed here.
 */
package com.norvitor.benesse.familymember.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.familymember.ui.activity.FundTransferActivity;
import com.norvitor.benesse.familymember.viewmodel.FundTransferViewModel;

import java.util.List;

public class FundTransferFragment extends Fragment {
    private TextView Text_from;
    private EditText editText_amount;
    private Button button_next;
    private TextView text_resident_value;
    private EditText editText_memo;
    private String selectedItem = "";
    public int position;
    private ProgressBar progressbar;
    private FundTransferViewModel fundTransferViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its LiveData survive view recreation and
        // configuration changes.
        fundTransferViewModel = ViewModelProviders.of(this).get(FundTransferViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemcategory = inflater.inflate(R.layout.fragment_fund_transfer, null, false);
        progressbar = itemcategory.findViewById(R.id.progressbar);
        editText_amount = itemcategory.findViewById(R.id.tv_amount_value);
        editText_memo = itemcategory.findViewById(R.id.edit_text_memo);
        Text_from = itemcategory.findViewById(R.id.tv_from_value);
        text_resident_value = itemcategory.findViewById(R.id.tv_resident_value);
        // getFullName must not return null, because its result is trimmed. A blank name leaves the
        // facility label untouched and shows the literal "UserName".
        String fullName = fundTransferViewModel.getFullName();
        if (!fullName.trim().isEmpty()) {
            Text_from.setText(fundTransferViewModel.getFullName());
            text_resident_value.setText(fundTransferViewModel.getFacilityName());
        } else {
            Text_from.setText("UserName");
        }
        button_next = itemcategory.findViewById(R.id.button_next);
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string_amount = editText_amount.getText().toString().trim();
                String string_memo = editText_memo.getText().toString().trim();
                // The label "To Facility" stands for the ViewModel's facility name; any other
                // label text is sent as the resident itself.
                String string_resident_transfer_menu;
                if (text_resident_value.getText().toString().equals("To Facility"))
                    string_resident_transfer_menu = fundTransferViewModel.getFacilityName();
                else
                    string_resident_transfer_menu = text_resident_value.getText().toString();
                // Checks run in the order resident, amount, memo, and only the first failure is
                // reported. A label still containing "Select Resident" counts as no choice.
                if (string_resident_transfer_menu.isEmpty() ||
                        string_resident_transfer_menu.contains("Select Resident")) {
                    Toast.makeText(getActivity(), "Please Select the Resident", Toast.LENGTH_SHORT).show();
                } else if (string_amount.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter the Amount", Toast.LENGTH_SHORT).show();
                } else if (string_memo.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter the Memo Details", Toast.LENGTH_SHORT).show();
                } else {
                    // getActivity returns null once the fragment is detached, and in that case the
                    // click does nothing.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), FundTransferActivity.class);
                        // The extras keys FundAmount, selected_residents and memo_value carry the
                        // trimmed amount, the resolved resident name and the memo. The amount
                        // stays a string and is not parsed as a number here.
                        intent.putExtra("FundAmount", string_amount);
                        intent.putExtra("selected_residents", string_resident_transfer_menu);
                        intent.putExtra("memo_value", string_memo);
                        // Resets the ViewModel's selected resident before the next screen starts.
                        fundTransferViewModel.setSelectedResident(null);
                        startActivity(intent);
                    }
                }
            }
        });


        // Observers are bound to the view's lifecycle, so a recreated view does not add a second
        // set, and both outcomes hide the progress bar.
        fundTransferViewModel.getLovedOnesLoadingErrorLiveData().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), R.string.no_records_found, Toast.LENGTH_LONG).show();
            }
        });
        fundTransferViewModel.getLovedOnesLiveData().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // An empty list gets the same no-records toast as a load error.
                progressbar.setVisibility(View.GONE);
                if (strings.size() <= 0) {
                    Toast.makeText(getActivity(), R.string.no_records_found, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Starts the load after both observers are attached; LiveData would still deliver a value
        // that had arrived earlier.
        fundTransferViewModel.loadLovedOnesForUser("2");


        return itemcategory;
    }


}
