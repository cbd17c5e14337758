package com.melnelia.kinshipmachine.ui.mine.eFence;

/**
 * One geo-fence in detail (FenceApi.fenceDetail).
 */
public class FenceDto {
}
