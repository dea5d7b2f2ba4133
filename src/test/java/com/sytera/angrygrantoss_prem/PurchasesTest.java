/*
 * Checks that the store's purchase reports credit crystals and specials once each, and that the
 * credit survives a reload of Settings.
 */
package com.sytera.angrygrantoss_prem;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sytera.core.BillingManager;
import com.sytera.core.TestGame;

class PurchasesTest {
    @Test
    void theStoresPurchasesAreCreditedOnceAndSaved() {
        TestGame t = new TestGame();
        BillingManager billing = t.base.getBillingManager();
        t.base.saveInApps(1, 0);
        billing.reportPurchased(Settings.IN_APPS[0], 3);
        assertEquals(24, Settings.crystals);
        assertEquals(3, t.base.getInApp(0));
        // Reporting the same product and quantity again leaves crystals at 24.
        billing.reportPurchased(Settings.IN_APPS[0], 3);
        assertEquals(24, Settings.crystals);
        billing.reportPurchased(Settings.IN_APPS[6], 1);
        billing.reportPurchased(Settings.IN_APPS[6], 1);
        // Reloading must keep the 124 crystals and the specialsLevels[2] value that the two
        // reports of IN_APPS[6] wrote.
        Settings.load();
        assertEquals(124, Settings.crystals);
        assertEquals(2, Settings.specialsLevels[2]);
    }
}
