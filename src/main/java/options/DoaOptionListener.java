package options;

/**
 * Receiver of the reader's long-press option sheet (DoaOptionsBottomSheetDialog.mListener).
 */
public interface DoaOptionListener {
}
