package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the identity check by ID-card photo.
 */
public interface CheckIdentityView extends BaseView {
}
