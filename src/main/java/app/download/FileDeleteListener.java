package app.download;

/**
 * اینترفیس برای اطلاع‌رسانی پیشرفت حذف فایل‌ها
 */
public interface FileDeleteListener {
    /**
     * Callbacks that report each file's deletion result by name, plus alert requests.
     */
    void onFileDeleteSucceeded(String name);

    void onFileDeleteHasProblem(String name);

    void onDeleteManageAlert(int type, String message);
}
