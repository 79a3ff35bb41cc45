package chat;

/**
 * File kinds a chat attachment may have; the names are the file extensions the support host
 * writes in a file's "type".
 */
public enum AttachmentType {
    jpg,
    jpeg,
    png,
    gif,
    mp4,
    mkv,
    zip,
    rar
}
