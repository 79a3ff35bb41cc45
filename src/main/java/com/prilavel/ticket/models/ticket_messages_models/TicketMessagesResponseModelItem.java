/*
 * A Gson model of one message in a ticket thread: a creation timestamp string, attached files, id,
 * text and type, plus methods that turn the timestamp into display text. getPersianDate parses
 * createdAt, reads its day at a fixed +3:30 offset and converts it through CalendarConverter.
 * getDateAndTime joins that converted date as first/second/third with the hour and minute at the
 * same offset, parsing createdAt a second time. Parse failures reach callers unchecked through
 * rethrow instead of being declared.
 */
package com.prilavel.ticket.models.ticket_messages_models;

import app.calendar.CalendarConverter;

import com.google.gson.annotations.SerializedName;

import values.IntTriple;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class TicketMessagesResponseModelItem {

    @SerializedName("createdAt")
    private final String createdAt;

    @SerializedName("files")
    private final List<FileModel> files;

    @SerializedName("id")
    private final int id;

    @SerializedName("text")
    private final String text;

    @SerializedName("type")
    private final String type;

    public TicketMessagesResponseModelItem(String createdAt, List<FileModel> files, int id, String text, String type) {
        this.createdAt = createdAt;
        this.files = files;
        this.id = id;
        this.text = text;
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<FileModel> getFiles() {
        return this.files;
    }

    public final String getDateAndTime() {
        try {
            // The offset is fixed whatever the device zone is, so the same message shows the same
            // time on every device.
            TimeZone timeZone = TimeZone.getTimeZone("GMT+3:30");
            IntTriple persianDate = getPersianDate();
            String dateText = persianDate.first + "/" + persianDate.second + "/" + persianDate.third;
            String createdAt = this.createdAt;
            // A trailing literal Z becomes +0000 because the pattern's Z letter reads a numeric
            // offset and fails on the letter Z. A timestamp that already ends in a numeric offset
            // passes through unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).parse(createdAt.replaceAll("Z$", "+0000"));
            if (date != null) {
                long time = date.getTime();
                Calendar instance = Calendar.getInstance(timeZone);
                instance.setTimeInMillis(time);
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, read in the +3:30 zone, so a time
                // part of 10:00:00.000Z shows as 13:30. %02d pads single digits, so 9 becomes 09.
                String format = String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(instance.get(11)), Integer.valueOf(instance.get(12)));
                return dateText + " - " + format;
            }
            // parse returns a date or throws, so this covers only a null result; wrapping it sends
            // it to the same catch.
            throw new Throwable(new NullPointerException());
        } catch (Throwable thrown) {
            // Passes on whatever was caught, such as a ParseException or a NullPointerException
            // from a null createdAt, undeclared. Writing throw lets the method end here without a
            // return.
            throw rethrow(thrown);
        }
    }

    /**
     * Converts the Gregorian day of createdAt through CalendarConverter. The day is taken at the
     * same fixed +3:30 offset as the time in getDateAndTime.
     */
    public final IntTriple getPersianDate() {
        try {
            TimeZone timeZone = TimeZone.getTimeZone("GMT+3:30");
            String createdAt = this.createdAt;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
            // Reading the fields in the +3:30 zone can move the day forward near midnight UTC:
            // 21:00Z is 00:30 of the next day.
            Calendar instance = Calendar.getInstance(timeZone);
            Date date = simpleDateFormat.parse(createdAt.replaceAll("Z$", "+0000"));
            if (date != null) {
                instance.setTime(date);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH counts from 0,
                // hence the +1.
                IntTriple gregorianDate = new IntTriple(instance.get(1), instance.get(2) + 1, instance.get(5));
                CalendarConverter calendarConverter = CalendarConverter.getInstance();
                calendarConverter.setDate(gregorianDate);
                return calendarConverter.toDate();
            }
            throw new Throwable(new NullPointerException());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    public final int hashCode() {
        // Folds createdAt, files, id, text and type with the multiplier 31 in that order, the same
        // fields equals compares, so equal items hash alike.
        return this.type.hashCode() + ((this.text.hashCode() + ((Integer.hashCode(this.id) + ((this.files.hashCode() + (this.createdAt.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        String createdAt = this.createdAt;
        List<FileModel> files = this.files;
        int id = this.id;
        String text = this.text;
        String type = this.type;
        StringBuilder sb = new StringBuilder();
        sb.append("TicketMessagesResponseModelItem(createdAt=");
        sb.append(createdAt);
        sb.append(", files=");
        sb.append(files);
        sb.append(", id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketMessagesResponseModelItem)) {
            return false;
        }
        TicketMessagesResponseModelItem ticketMessagesResponseModelItem = (TicketMessagesResponseModelItem) obj;
        if (!Objects.equals(this.createdAt, ticketMessagesResponseModelItem.createdAt)) {
            return false;
        }
        if (!Objects.equals(this.files, ticketMessagesResponseModelItem.files)) {
            return false;
        }
        if (this.id != ticketMessagesResponseModelItem.id) {
            return false;
        }
        if (!Objects.equals(this.text, ticketMessagesResponseModelItem.text)) {
            return false;
        }
        if (!Objects.equals(this.type, ticketMessagesResponseModelItem.type)) {
            return false;
        }
        return true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
