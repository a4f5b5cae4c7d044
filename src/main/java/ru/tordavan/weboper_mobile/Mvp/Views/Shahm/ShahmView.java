/*
 * Marks a screen as an MvpView while declaring no commands of its own.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Shahm;

import com.arellomobile.mvp.MvpView;

public interface ShahmView extends MvpView {
}
