/*
 * Predicate that keeps only PlacementId entries whose placementId is not null.
 */
package com.zero.you.vip.ad

import com.zero.you.vip.bean.PlacementId

// 过滤掉广告ID为空的数据
internal object PlacementIdFilter : (PlacementId) -> Boolean {
    override fun invoke(it: PlacementId): Boolean {
        return it.placementId != null
    }
}
