/*
 * Holds the first day of one stored period, as PeriodRepository lookups return it.
 */
package com.talsaria.periodcalendar.data.model;

/**
 * One recorded period.
 */
public class PeriodRecord {
    /** Its first day, as a yyyyMMdd number. */
    public Long timestamp;

    public PeriodRecord(Long timestamp) {
        this.timestamp = timestamp;
    }
}
