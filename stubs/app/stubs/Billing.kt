// Stand-in for the app-store billing service, which is not rebuilt: it answers unpaid. Only a
// test's own call sets it paid.
package stubs

import androidx.annotation.VisibleForTesting

object Billing {
    @Volatile
    var paid = false
        private set

    /** Asks for the premium purchase; the stand-in takes no payment, so it answers as it stands. */
    fun purchasePremium(): Boolean = paid

    @VisibleForTesting
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }
}
