package com.valbenex.app.womencycle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthView {

    public static List<Date> getDates(String dateString1, String dateString2) {
        List<Date> dates = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar day = Calendar.getInstance();
        try {
            Date date1 = formatter.parse(dateString1);
            Date date2 = formatter.parse(dateString2);
            for (day.setTime(date1.after(date2) ? date2 : date1); !day.getTime().after(date1.after(date2) ? date1 : date2); day.add(Calendar.DATE, 1)) {
                dates.add(day.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dates;
    }
}
