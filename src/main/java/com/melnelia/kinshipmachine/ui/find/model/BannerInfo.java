/*
 * Carries a list of image strings for a banner.
 */
package com.melnelia.kinshipmachine.ui.find.model;

import java.util.List;

public class BannerInfo {

    public List<String> images;

}
