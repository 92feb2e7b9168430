/*
 * Supplies a new AddressAdapter on each invoke, as a no-argument function.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.waybill.adapter.AddressAdapter

internal object AddressAdapterFactory : () -> AddressAdapter {
    override fun invoke(): AddressAdapter = AddressAdapter()
}
