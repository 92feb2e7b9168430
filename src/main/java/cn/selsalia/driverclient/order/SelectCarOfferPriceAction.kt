/*
 * Stores an offer price on the activity, then calls clearSelect with the row position.
 */
package cn.selsalia.driverclient.order

class SelectCarOfferPriceAction(
    private val activity: SelectCarActivity
) : ((Int, String) -> Unit) {
    override fun invoke(position: Int, offerPrice: String) {
        activity.mOfferPrice = offerPrice
        activity.clearSelect(position)
    }

}
