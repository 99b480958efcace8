/*
 * Sets the VIP tab's icon and label from two runtime flags and holds configuration constants, all
 * behind a singleton. updateTab checks the flags in order. With ads disabled the tab reads 商城;
 * otherwise VIP-group users see 会员中心 and everyone else sees 领话费. Every branch makes the label
 * visible.
 */
package com.zero.you.vip.tab

import android.view.View
import com.zero.you.pin.R
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.widget.view.IconView

class VipTabHelper private constructor() : VipTabContract {
    class AppConfig {
        companion object {
            const val apiKey = """YOUR_API_KEY"""

            const val apiSecret = """YOUR_API_SECRET"""

            const val merchantCode = """YOUR_MERCHANT_CODE"""

            const val wxAppId = """YOUR_WX_APP_ID"""

            const val sdkAppId = """YOUR_SDK_APP_ID"""

            const val reservedF = ""
            const val reservedG = ""

            const val moduleId = """YOUR_MODULE_ID"""
            const val reservedI = ""
            const val reservedJ = ""

            @JvmField
            var adSlotId1 = """YOUR_AD_SLOT_ID_1"""

            @JvmField
            var adSlotId2 = """YOUR_AD_SLOT_ID_2"""

            @JvmField
            var adSlotId3 = """YOUR_AD_SLOT_ID_3"""

            @JvmField
            var adSlotId4 = """YOUR_AD_SLOT_ID_4"""

            @JvmField
            var adSlotId5 = """YOUR_AD_SLOT_ID_5"""

            @JvmField
            var adSlotId6 = """YOUR_AD_SLOT_ID_6"""

            @JvmField
            var adSlotId7 = """YOUR_AD_SLOT_ID_7"""

            @JvmField
            var adSlotId8 = ""

            const val reservedS = ""
            const val reservedT = ""

            const val encryptedPayload = """bw9O1j95PkESR0WZZIal/g+Kc+BzLYzzLH0/5GBUcfIQWobTQXQcCZOYyXi/+ZiLSqtU+Edl7Zg3F8t7+FM3xrbs6JSeCw03/add3H22DJrrDxU/Wsk3EJSvIxSz0NI1GRyiVbzMoixwA7+J8lbxuBklkwNVuB0zn6ijesBvJr6VrVyGeLa9rDBqaW2vOj7QRY3UywFilV/An6oIsdYWKANVr3FRfc0tIDYTB4PdUtkLXW3TEJuKDEp2MR1a+hHLr7oF6eHVTAF4wOcUBIsJoTDYJ+uG1dHPkTVxC3Vc3dNwN5ZbUaCanQ=="""
        }
    }
    fun updateTab(tabVipCenter: IconView) {
        // This check comes first, so a VIP-group user still sees 商城 when ads are disabled.
        if (OnlineParamsManager.getInstance().isAdDisabled) {
            tabVipCenter.setImageResource(R.drawable.selector_home_tab_vip_right)
            tabVipCenter.setTextVisibility(View.VISIBLE)
            tabVipCenter.setText("商城")

        } else if (UserManager.getInstance().isVipGroup) {
            tabVipCenter.setImageResource(R.drawable.selector_home_tab_vip_center)
            tabVipCenter.setTextVisibility(View.VISIBLE)
            tabVipCenter.setText("会员中心")
        } else {
            tabVipCenter.setImageResource(R.drawable.selector_home_tab_vip_center_unvip)
            tabVipCenter.setTextVisibility(View.VISIBLE)
            tabVipCenter.setText("领话费")
        }
    }

    private object InstanceHolder {
        val instance: VipTabHelper = VipTabHelper()
    }


    /**
     * instance is assigned when VipTabHelper is first initialised, which loads InstanceHolder and
     * creates the single helper.
     */
    companion object {

        val instance: VipTabHelper = InstanceHolder.instance
    }
}
