/*
 * Plain holder for one notification type's enabled flag and its start and end time window, with
 * the hours and minutes kept as strings.
 */
package app.purchase;

public final class NotificationTimeDate {
    public String type;
    public boolean enabled;
    public String startHour;
    public String startMinute;
    public String endHour;
    public String endMinute;

    @Override
    public String toString() {
        // The printed labels are startTimeHour, startTimeMinute, endTimeHour and endTimeMinute
        // rather than the field names, and the enabled flag is left out.
        return "NotificationTimeDate{" +
                "type='" + type + '\'' +
                ", startTimeHour='" + startHour + '\'' +
                ", startTimeMinute='" + startMinute + '\'' +
                ", endTimeHour='" + endHour + '\'' +
                ", endTimeMinute='" + endMinute + '\'' +
                '}';
    }
}
