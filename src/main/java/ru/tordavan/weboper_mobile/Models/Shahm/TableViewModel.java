/*
 * Turns a Shahmatka into the three lists a table view needs: eight row headers labelled with time
 * slots, fifteen column headers for consecutive days from the start date, and eight grid rows of
 * one cell per day. The constructor fills all three once, and the getters return those same lists.
 * Grid rows 0 to 3 come from source rows 0 to 3. Grid rows 4 to 7 come in pairs from source rows 4
 * and 5, so each of those days can show two talons.
 */
package ru.tordavan.weboper_mobile.Models.Shahm;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TableViewModel {

    /**
     * ROW_SIZE must match the eight rows fillCellList builds: four single rows plus two pairs.
     */
    private static final int COLUMN_SIZE = 15;
    private static final int ROW_SIZE = 8;

    private List<RowHeader> rowHeaderList;
    private List<ColumnHeader> columnHeaderList;
    private List<List<Cell>> cellList;

    public TableViewModel(Context context, Shahmatka shahmatka) throws ParseException {
        // Init Lists
        this.rowHeaderList = fillRowHeaderList();
        // getDateFrom must give a yyyy-MM-dd date. If it cannot be parsed, the column header list
        // stays empty and fillCellList throws the ParseException out of this constructor.
        this.columnHeaderList = fillColumnHeaderList(shahmatka);
        this.cellList = fillCellList(shahmatka);
    }

    private List<RowHeader> fillRowHeaderList() {
        List<RowHeader> list = new ArrayList<>();
        for (int i = 0; i < ROW_SIZE; i++) {

            String id = String.valueOf(i);

            // Time slot label for the row
            String data = "9:30 - 11:00";
            // Rows 4 to 7 all read >17:00 because they hold the paired rows built from source rows
            // 4 and 5.
            switch (i) {
                case 0:
                    data = "9:30 - 11:00";
                    break;
                case 1:
                    data = "11:00 - 12:30";
                    break;
                case 2:
                    data = "12:30 - 14:00";
                    break;
                case 3:
                    data = "15:30 - 17:00";
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    data = ">17:00";
                    break;
            }

            RowHeader header = new RowHeader(id, data);
            list.add(header);
        }

        return list;
    }

    private List<ColumnHeader> fillColumnHeaderList(Shahmatka shahmatka) {

        List<ColumnHeader> list = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Prints dd-MM-yyyy, a line break, then the weekday name in the default locale; five E
        // letters give the full name.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy\n EEEEE");
        Calendar c = Calendar.getInstance();
        Date dateFrom;
        try {
            dateFrom = simpleDateFormat.parse(shahmatka.getDateFrom());
            for (int i = 0; i < COLUMN_SIZE; i++) {
                // The calendar is reset each pass and then moved i days, so for i = 3 the column
                // shows the start date plus three days.
                c.setTime(dateFrom);
                c.add(Calendar.DATE, i);

                String id = String.valueOf(i);

                // Date and weekday of the column
                String data = simpleDateFormat1.format(c.getTime());

                ColumnHeader header = new ColumnHeader(id, data);
                list.add(header);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<List<Cell>> fillCellList(Shahmatka shahmatka) throws ParseException {
        List<List<Cell>> list = new ArrayList<>();

        // The Shahmatka must supply at least six rows, since rows 0 to 5 are read by index.
        List<Row> localRows = shahmatka.getRows();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Talon dates are compared as dd.MM.yyyy text, a different pattern from the yyyy-MM-dd
        // start date.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
        Calendar c = Calendar.getInstance();

        // Обработка первых четырёх рядов, они для "промежутка" времени
        for (int i=0; i<4; i++) {
            List<Cell> cellListLocal = new ArrayList<>();
            // A day with no matching talon keeps an empty cell with empty id and content and no
            // talon.
            List<ShahmTalon> talonList = localRows.get(i).getTalon();

            Date dateFrom;
            try {
                dateFrom = simpleDateFormat.parse(shahmatka.getDateFrom());
                for (int j = 0; j < COLUMN_SIZE; j++) {
                    c.setTime(dateFrom);
                    c.add(Calendar.DATE, j);
                    String data = "";
                    String id = "";
                    Cell cell = new Cell(id, data, null);

                    // The last talon matching the day fills the cell
                    for (ShahmTalon shahmTalon : talonList) {

                        if (shahmTalon.getDate().equals(simpleDateFormat1.format(c.getTime()))) {
                            // The talon id becomes the cell id, and the content joins name, house
                            // and kv with commas.
                            cell = new Cell(shahmTalon.getIdTalon().toString(),
                                    shahmTalon.getName() + ", " + shahmTalon.getHouse() + ", " + shahmTalon.getKv(),
                                    shahmTalon);
                        }
                    }

                    cellListLocal.add(cell);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            list.add(cellListLocal);
        }

        // Из рядов 4 и 5 выводим только по 2 ряда
        List<ShahmTalon> talonList4 = localRows.get(4).getTalon();
        // The list is copied so a placed talon can be taken out of it, leaving the source Row whole.
        List<ShahmTalon> talonList4Copy = new ArrayList<>(talonList4);
        Date dateFrom4;
        dateFrom4 = simpleDateFormat.parse(shahmatka.getDateFrom());
        // Both passes share one shrinking copy. With three talons on one day, the first pass shows
        // and removes the first talon, the second pass shows the next one, and the third is not
        // shown.
        for (int i=0; i<2; i++) {
            List<Cell> cellListLocal = new ArrayList<Cell>();

            for (int j=0; j<COLUMN_SIZE; j++) {
                c.setTime(dateFrom4);
                c.add(Calendar.DATE, j);
                String data = "";
                String id = "";
                Cell cell = new Cell(id, data, null);

                // Take the first talon of the day and drop it from the copy so it is not shown again
                Boolean talonNotFound = true;
                for (ShahmTalon shahmTalon : talonList4Copy) {
                    if (shahmTalon.getDate().equals(simpleDateFormat1.format(c.getTime())) && talonNotFound) {

                        cell = new Cell(shahmTalon.getIdTalon().toString(),
                                shahmTalon.getName() + ", " + shahmTalon.getHouse() + ", " + shahmTalon.getKv(),
                                shahmTalon);
                        talonNotFound = false;
                    }
                }
                // When nothing matched, the cell's talon is null and the removal finds nothing.
                // Otherwise ShahmTalon has no equals of its own, so only that same object leaves
                // the copy.
                talonList4Copy.remove(cell.getShahmTalon());

                cellListLocal.add(cell);
            }
            list.add(cellListLocal);
        }

        // Source row 5 repeats the two-pass scheme for grid rows 6 and 7, reusing the start date
        // parsed for row 4.
        List<ShahmTalon> talonList5 = localRows.get(5).getTalon();
        List<ShahmTalon> talonList5Copy = new ArrayList<>(talonList5);
        for (int i=0; i<2; i++) {
            List<Cell> cellListLocal = new ArrayList<Cell>();

            for (int j=0; j<COLUMN_SIZE; j++) {
                c.setTime(dateFrom4);
                c.add(Calendar.DATE, j);
                String data = "";
                String id = "";
                Cell cell = new Cell(id, data, null);

                Boolean talonNotFound = true;
                for (ShahmTalon shahmTalon : talonList5Copy) {
                    if (shahmTalon.getDate().equals(simpleDateFormat1.format(c.getTime())) && talonNotFound) {

                        cell = new Cell(shahmTalon.getIdTalon().toString(),
                                shahmTalon.getName() + ", " + shahmTalon.getHouse() + ", " + shahmTalon.getKv(),
                                shahmTalon);
                        talonNotFound = false;
                    }
                }
                talonList5Copy.remove(cell.getShahmTalon());
                cellListLocal.add(cell);
            }
            list.add(cellListLocal);
        }

        return list;
    }
    public List<List<Cell>> getCellList() {
        return cellList;
    }

    public List<RowHeader> getRowHeaderList() {
        return rowHeaderList;
    }

    public List<ColumnHeader> getColumnHeaderList() {
        return columnHeaderList;
    }
}
