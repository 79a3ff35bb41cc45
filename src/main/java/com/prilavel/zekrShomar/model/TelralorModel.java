package com.prilavel.zekrShomar.model;

/**
 * A row of the old telralor (khatm counter) table.
 */
public final class TelralorModel {
    public long id_telralor;
    public long id_zekr;
    public int maxnumber;
    public int readnumber;
    public String niyat;
    public int isdone;
    public int coulum_number;
    public int have_vibre;
    public long createdate;
}
