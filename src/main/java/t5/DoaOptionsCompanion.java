package t5;

/**
 * Companion object of DoaOptionsBottomSheetDialog; it holds nothing.
 */
public final class DoaOptionsCompanion {
}
