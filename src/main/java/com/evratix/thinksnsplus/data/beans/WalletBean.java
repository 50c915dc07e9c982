/*
 * Holds a wallet balance as a whole number of fen, so 1999 reads as 19.99 yuan.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The user's wallet; balance in fen (1/100 yuan).
 */
public class WalletBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private long balance;

    public long getBalance() {
        return balance;
    }
}
