/*
 * Binds each RouteInfo to an item_route row showing its start and end addresses, and registers the
 * delete icon for child-click handling.
 */
package cn.selsalia.driverclient.mine.route

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemRouteBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RouteListAdapter : JsBaseQuickAdapter<ItemRouteBinding, RouteInfo, BaseViewHolder>(
    R.layout.item_route
) {
    init {
        // Registering iv_delete here sends taps on that icon to the adapter's item child click
        // listener.
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(
        binding: ItemRouteBinding,
        holder: BaseViewHolder,
        item: RouteInfo
    ) {
        // Only the two addresses are shown; area codes and coordinates are not bound.
        binding.tvStartAddress.text = item.startAddress
        binding.tvEndAddress.text = item.endAddress
    }


}
