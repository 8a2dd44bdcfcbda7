/*
 * Lists every day between two dd/MM/yyyy dates, with both ends included and the arguments in
 * either order; an unparseable date gives an empty list.
 */
package com.valbenex.app.womencycle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthView {

    public static List<Date> getDates(String dateString1, String dateString2) {
        List<Date> dates = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar day = Calendar.getInstance();
        try {
            Date[] ends = {formatter.parse(dateString1), formatter.parse(dateString2)};
            Arrays.sort(ends);
            // The !after test keeps the end day, so 01/01/2020 to 03/01/2020 gives three dates and
            // equal dates give one.
            for (day.setTime(ends[0]); !day.getTime().after(ends[1]); day.add(Calendar.DATE, 1)) {
                dates.add(day.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dates;
    }
}
