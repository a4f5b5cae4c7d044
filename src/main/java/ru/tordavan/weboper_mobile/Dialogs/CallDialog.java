package ru.tordavan.weboper_mobile.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.Adapters.CallListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class CallDialog implements ItemClickListener {

    private final MainActivity mainActivity;
    private final Dialog dialog;
    private final ArrayList<String> numbersArrayList;

    /**
     * Диалог для списка телефонных номеров
     *
     * @param context       контекст, в котором диалог работает
     * @param numbers       список телефонных номеров
     * @param mainActivity  главная активити
     */
    public CallDialog(Context context, String numbers, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.call_dialog); // Установка разметки для диалога

        // Numbers are split on newlines only. Only spaces are removed, so brackets and dashes stay
        // in the displayed text: "8 (123) 45" is shown as "8(123)45".
        ArrayList<String> tempList = new ArrayList<>(Arrays.asList(numbers.split("\n")));
        numbersArrayList = new ArrayList<>();
        for (String number : tempList) {
            numbersArrayList.add(number.replace(" ", ""));
        }

        RecyclerView listViewForNumbers = dialog.findViewById(R.id.recycler_view_for_numbers);
        listViewForNumbers.setHasFixedSize(false);

        // Используем linearLayout
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApp.getAppComponent().getAppContext());
        listViewForNumbers.setLayoutManager(layoutManager);

        // Cоздаем адаптер (наследник RecyclerView.Adapter)
        CallListViewAdapter adapter = new CallListViewAdapter(numbersArrayList);
        adapter.setClickListener(this);
        listViewForNumbers.setAdapter(adapter);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Метод содержит реализации для Interfaces.ItemClickListener
     * и реагирует на нажатие в списке телефонных номеров
     *
     * @param view      на которое нажали
     * @param position  позиция нажатия в списке
     */
    @Override
    public void onClick(View view, int position) {
        // The row position indexes numbersArrayList, the list the adapter was given. Anything but
        // digits is stripped before dialing, so "+7(912)45" becomes "791245" and the plus sign is
        // lost.
        String number = numbersArrayList.get(position).replaceAll("[^0-9]", "");
        mainActivity.callNumber(number);
    }

}
