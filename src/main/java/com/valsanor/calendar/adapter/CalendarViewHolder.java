/*
 * Holds one month row of the calendar list; its item view must be a MonthView, since the
 * constructor casts it, and getMonthView hands it out for binding.
 */
package com.valsanor.calendar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.calendar.view.MonthView;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    private final MonthView monthView;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        this.monthView = (MonthView) itemView;
    }

    public MonthView getMonthView() {
        return monthView;
    }
}
