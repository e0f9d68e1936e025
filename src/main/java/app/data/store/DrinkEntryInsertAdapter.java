package app.data.store;

public final class DrinkEntryInsertAdapter extends a6.i_2 {
    @Override
    public final String d() {
        // nullif turns an id_entry of 0 into NULL. OR ABORT stops the statement on a constraint
        // violation.
        return "INSERT OR ABORT INTO `drink_entries` (`id_entry`,`id_drink`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`hour`,`minute`,`volume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void b(p7.c_2 closableResource, Object obj) {
        DrinkEntryRecord drinkEntryRecord = (DrinkEntryRecord) obj;
        closableResource.g(drinkEntryRecord.entryId, 1);
        closableResource.g(drinkEntryRecord.drinkId, 2);
        closableResource.g(drinkEntryRecord.createdAt, 3);
        closableResource.g(drinkEntryRecord.createdAtWithOffset, 4);
        closableResource.g(drinkEntryRecord.createdAtOffset, 5);
        closableResource.g(drinkEntryRecord.year, 6);
        closableResource.g(drinkEntryRecord.month, 7);
        closableResource.g(drinkEntryRecord.day, 8);
        // hour and minute are checked separately; either one may be bound as SQL NULL on its own.
        Integer num = drinkEntryRecord.hour;
        if (num == null) {
            closableResource.j(9);
        } else {
            closableResource.g((long) num.intValue(), 9);
        }
        Integer num2 = drinkEntryRecord.minute;
        if (num2 == null) {
            closableResource.j(10);
        } else {
            closableResource.g((long) num2.intValue(), 10);
        }
        // volume goes through e rather than the integer bind used for the other columns.
        closableResource.e(11, drinkEntryRecord.volume);
    }
}
