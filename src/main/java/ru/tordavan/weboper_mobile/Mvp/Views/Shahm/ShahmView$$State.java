/*
 * Holds commands for ShahmView, which declares no methods, so there is nothing to record or
 * replay.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Shahm;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShahmView$$State extends MvpViewState<ShahmView> implements ShahmView {
}
