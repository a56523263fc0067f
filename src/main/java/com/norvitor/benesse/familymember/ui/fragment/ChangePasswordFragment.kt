/*
 * Lets the user set a new password and reports the outcome. Two coroutines on the fragment's main
 * scope turn view events into state: one enables the button when both fields match, the other
 * forwards throttled clicks to the view model. Its reply arrives on messageLiveData, whose
 * observer hides the progress bar and picks a toast, finishing the activity on success or offline.
 */
package com.norvitor.benesse.familymember.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.norvitor.benesse.R
import com.norvitor.benesse.databinding.FragmentChangePasswordBinding
import com.norvitor.benesse.familymember.viewmodel.ChangePasswordViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber

class ChangePasswordFragment(contentId: Int = R.layout.fragment_change_password): Fragment(contentId),
    CoroutineScope by MainScope() {

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentChangePasswordBinding.bind(view)

        // Bound to the view lifecycle, so nothing touches the binding after onDestroyView; every
        // message ends the spinner shown on click.
        viewModel.messageLiveData.observe(viewLifecycleOwner, {
            binding.progressbar.visibility = View.GONE

            Timber.e(it.value)
            // "success" matches in any letter case, while the offline text below must match
            // exactly.
            if (it.value.equals("success", true)) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.password_was_changed_successfully),
                    Toast.LENGTH_LONG
                ).show()
                requireActivity().finish()
            } else if (it.value.equals(getString(R.string.action_offline))) {
                Toast.makeText(
                    requireContext(),
                    it.value,
                    Toast.LENGTH_SHORT
                ).show()
                requireActivity().finish()
            } else {
                // Any other message text is not shown; this fixed hint replaces it.
                Toast.makeText(
                    requireContext(),
                    "Password must be at least 8 characters long, contain at least one number, one special character, one uppercase and one lowercase letter",
                    Toast.LENGTH_LONG
                ).show()
            }
        })

        launch {
            // The button is enabled only when both fields are filled and match
            val combinedStateFlow = Observable.combineLatest(
                binding.editTextNewPassword.textChanges(),
                binding.editTextConfirmPassword.textChanges(),
                BiFunction<CharSequence, CharSequence, Boolean> { newPassword, confirmPassword ->
                    newPassword?.isNotBlank() == true && confirmPassword?.isNotBlank() == true && newPassword.toString() == confirmPassword.toString()
                }
            ).asFlow()
            // textChanges emits the current text on subscription, so the button gets a state at
            // once; "abc" and "abc" enable it, "abc" and "abd" or a blank field disable it.
            combinedStateFlow.collect {
                binding.buttonChangePassword.isEnabled = it
            }
        }

        launch {
            // Only the first click in each one-second window passes, so a double tap sends one
            // request.
            binding.buttonChangePassword.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext {
                    binding.progressbar.visibility = View.VISIBLE
                }.asFlow().collect {
                    // Only the new-password text is sent; the enabled button already implies it
                    // equals the confirmation.
                    viewModel.changePassword(
                        binding.editTextNewPassword.text.toString(),
                        context = requireContext())
                }
        }
    }

    /** The collectors hold this view, so they end with it; onViewCreated starts them again. */
    override fun onDestroyView() {
        // Cancelling only the children keeps the scope active, so later launch calls still run.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}
