package check;

/**
 * Type that StringHelper.checkNullCheckable accepts only as null.
 */
public interface Checkable {
}
