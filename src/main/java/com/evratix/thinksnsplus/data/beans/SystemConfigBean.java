/*
 * Holds the server's settings in nested beans whose fields start filled, so a new SystemConfigBean
 * already answers getWallet().getCash().isStatus() with false.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The server's system settings, e.g. {"wallet":{"cash":{"status":true}}}.
 */
public class SystemConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Because of these initializers, a default instance never yields null along wallet and cash.
     * The fallback config in SystemRepository gets its closed withdrawal from them.
     */
    private WalletConfigBean wallet = new WalletConfigBean();

    public WalletConfigBean getWallet() {
        return wallet;
    }

    public static class WalletConfigBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private CashBean cash = new CashBean();

        public CashBean getCash() {
            return cash;
        }
    }

    /**
     * Whether withdrawing cash from the wallet is open.
     */
    public static class CashBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }
}
