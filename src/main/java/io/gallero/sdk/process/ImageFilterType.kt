package io.gallero.sdk.process

import net.syvodor.snap.entity.OptimizationType

/**
 * Filter applied to a page's document image; NONE leaves the image as snapped.
 */
enum class ImageFilterType {
    NONE,
    OTSU_BINARIZATION;

    companion object {
        @JvmStatic
        fun convertFilterTypeToOptimizationType(filterType: ImageFilterType): OptimizationType = when (filterType) {
            NONE -> OptimizationType.NONE
            OTSU_BINARIZATION -> OptimizationType.BINARIZATION
        }
    }
}
