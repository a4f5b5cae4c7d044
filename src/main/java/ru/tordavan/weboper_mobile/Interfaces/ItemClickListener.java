package ru.tordavan.weboper_mobile.Interfaces;

import android.view.View;

/**
 * Receives the clicked view and its position.
 */
public interface ItemClickListener {
    void onClick(View view, int position); // Создаем наш собственный интерфейс для ClickListener
}
