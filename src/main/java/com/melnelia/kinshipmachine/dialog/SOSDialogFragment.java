package com.melnelia.kinshipmachine.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Kept by SOSSettingAdapter for the SOS screen; it is created there but never shown.
 */
public class SOSDialogFragment extends DialogFragment {
}
