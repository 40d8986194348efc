/*
 * Picker sheet for choosing a phone region code. The constructor fills a circular wheel with the
 * given regions, or six built-in ones when none are given, and preselects the current region. On a
 * content click it passes the selected region to onSelected, then dismisses the popup.
 */
package unnamed

import android.content.Context
import com.rentefen.ticketapp.user.login.RegionCode
import com.rentefen.ticketapp.user.login.RegionPickerSheet
import com.rentefen.ticketapp.user.login.RegionPickerView

class RegionCodePicker(
    context: Context,
    regionList: List<RegionCode>?,
    selectedRegion: RegionCode?,
    onSelected: (RegionCode) -> Unit
) : RegionPickerSheet<RegionPickerView>(context) {

    // Falls back to the built-in regions when no list is given
    val regions = regionList ?: listOf(
        RegionCode(regionPhoneCode = "86", regionCode = "cn", countryZhName = "中国 CN"),
        RegionCode(regionPhoneCode = "852", regionCode = "hk", countryZhName = "香港特区 HK SAR"),
        RegionCode(regionPhoneCode = "65", regionCode = "sg", countryZhName = "新加坡 SG"),
        RegionCode(regionPhoneCode = "81", regionCode = "jp", countryZhName = "日本 JP"),
        RegionCode(regionPhoneCode = "1", regionCode = "us", countryZhName = "美国 US"),
        RegionCode(regionPhoneCode = "44", regionCode = "gb", countryZhName = "英国 GB")
    )

    init {
        val adapter = RegionCodeAdapter().apply { setItems(regions) }
        val pickerView = RegionPickerView(context).apply {
            setCircular(true)
            setAdapter(adapter)
            // indexOf gives -1 when selectedRegion is not in regions; a null selectedRegion leaves
            // the index untouched. A -1 selects the first region instead.
            selectedRegion?.let { selectedIndex = regions.indexOf(it).coerceAtLeast(0) }
        }
        addPicker(pickerView)
        setContentClickListener { view ->
            if (adapter.getItemsCount() > 0 && pickerView.getSelectedIndex() < adapter.getItemsCount()) {
                onSelected(adapter.getItems()[pickerView.getSelectedIndex()])
            }
            popupWindow.dismiss()
        }
    }
}
