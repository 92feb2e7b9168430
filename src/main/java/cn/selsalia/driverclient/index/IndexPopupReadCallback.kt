/*
 * Forwards the message ids that the popup dialog reports as read to the fragment's
 * readPopupMessage.
 */
package cn.selsalia.driverclient.index

internal class IndexPopupReadCallback(private val indexFragment: IndexFragment) : (List<String>) -> Unit {
    override fun invoke(messageIds: List<String>) {
        indexFragment.run {
            readPopupMessage(messageIds)
        }
    }
}
