/*
 * Checks the output-request grid adapter on a bare activity with no server. Before each test a
 * three-row grid of item name and quantity is built, with row-header taps recorded in clicked.
 * Tests then read headers, stripe colors, row selection, sorting and an added row, either through
 * the view tree or through the adapter's model. views() walks the tree depth-first in child order,
 * so every list of cells reads row by row, left to right.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.inout_pda.gridview.holder.ColumnHeaderViewHolder;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;
import com.soltanex.inout_pda.gridview.model.RowHeader;
import com.soltanex.inout_pda.gridview.output.GridViewOutputMainReqAdapter;
import com.soltanex.inout_pda.gridview.output.GridViewOutputMainReqListener;
import com.soltanex.inout_pda.gridview.output.GridViewOutputMainReqPopup;
import com.soltanex.inout_pda.utils.CommonUtils;
import com.ubidom.gridview.UbiGridView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h600dp")
public class GridViewTest {
    AppCompatActivity a;
    UbiGridView grid;
    GridViewOutputMainReqAdapter adapter;
    List<ColumnHeader> headers = Arrays.asList(new ColumnHeader("ITEM_NAME", "품명"), new ColumnHeader("QTY", "수량"));
    /**
     * -1 means no row header has been tapped yet.
     */
    int clicked = -1;

    @Before
    public void showGrid() {
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        grid = new UbiGridView(a);
        a.setContentView(grid);
        adapter = new GridViewOutputMainReqAdapter(a);
        grid.setAdapter(adapter);
        grid.setTableViewListener(new GridViewOutputMainReqListener(grid) {
            @Override
            public void onRowHeaderClicked(RecyclerView.ViewHolder holder, int row) {
                clicked = row;
            }
        });
        // Pink is the color a selected row's header and cells take, as the first test checks.
        grid.setSelectedColor(a.getColor(R.color.Pink));
        grid.setShowCornerView(true);
        List<RowHeader> rowHeaders = new ArrayList<>();
        List<List<Cell>> rows = new ArrayList<>();
        String[][] data = {{"기어 샤프트", "9"}, {"볼트", "100"}, {"너트", "10"}};
        for (int i = 0; i < data.length; i++) {
            // Row header ids and labels are both the zero-based index, so the sort test can read
            // the new row order from the header labels.
            rowHeaders.add(new RowHeader(String.valueOf(i), "" + i));
            rows.add(Arrays.asList(new Cell("ITEM_NAME", data[i][0]), new Cell("QTY", data[i][1])));
        }
        adapter.setAllItems(headers, rowHeaders, rows);
        // Idling the main looper lets the RecyclerViews lay out, so their child views exist when
        // the tests search the tree.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> views(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        // Recursion in child order keeps matches in layout order: cell list index 0 is row 0
        // column 0, index 1 is row 0 column 1, index 2 is row 1 column 0, and so on.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, found);
        return found;
    }

    List<String> texts(int id) {
        List<String> t = new ArrayList<>();
        for (View v : views(grid, id, new ArrayList<>())) t.add(((TextView) v).getText().toString());
        return t;
    }

    String column(int c) {
        StringBuilder s = new StringBuilder();
        // Reads the adapter's model rather than the views, so the result shows a sort even before
        // views rebind; it assumes exactly three rows.
        for (int r = 0; r < 3; r++) s.append(adapter.getCellRowItems(r).get(c).getData()).append(' ');
        return s.toString().trim();
    }

    ColumnHeaderViewHolder header(int c) {
        View v = views(grid, R.id.column_header_container, new ArrayList<>()).get(0);
        // The first header container's parent is the column header RecyclerView, which maps an
        // adapter position to its holder.
        return (ColumnHeaderViewHolder) ((RecyclerView) v.getParent()).findViewHolderForAdapterPosition(c);
    }

    static int color(View v) {
        // Throws ClassCastException if the background is anything other than a ColorDrawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void showsHeadersStripedRowsAndSelectsTappedRow() {
        assertEquals(Arrays.asList("품명", "수량"), texts(R.id.column_header_textView));
        assertEquals(Arrays.asList("0", "1", "2"), texts(R.id.row_header_textview));
        assertEquals(Arrays.asList("기어 샤프트", "9", "볼트", "100", "너트", "10"), texts(R.id.cell_data));
        List<View> cells = views(grid, R.id.cell_data, new ArrayList<>());
        // The name column is centered and the quantity column is right-aligned and vertically
        // centered.
        assertEquals(Gravity.CENTER, ((TextView) cells.get(0)).getGravity());
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, ((TextView) cells.get(1)).getGravity());
        int even = a.getColor(R.color.gridview_cell_background_color), odd = a.getColor(R.color.gridview_column_nextcolor);
        int pink = a.getColor(R.color.Pink);
        // Stripes: row 0 has the cell background color and row 1 the alternate color, read from
        // each cell's parent container.
        assertEquals(even, color((View) cells.get(0).getParent()));
        assertEquals(odd, color((View) cells.get(2).getParent()));

        // Tapping row header 1 reports index 1 to the listener and paints that header and both of
        // its cells pink, while row 2 keeps its stripe color.
        grid.getRowHeaderRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicked);
        // Selection leaves the row order unchanged.
        assertEquals("볼트", adapter.getCellRowItems(1).get(0).getData());
        assertEquals(pink, color(grid.getRowHeaderRecyclerView().findViewHolderForAdapterPosition(1).itemView));
        cells = views(grid, R.id.cell_data, new ArrayList<>());
        assertEquals(pink, color((View) cells.get(2).getParent()));
        assertEquals(pink, color((View) cells.get(3).getParent()));
        assertEquals(even, color((View) cells.get(4).getParent()));
    }

    @Test
    public void sortsFromHeaderButtonAndPopupByNumber() {
        header(1).itemView.findViewById(R.id.column_header_sortButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap sorts quantity descending by number, giving 100 10 9, where text order would
        // give 9 100 10; names and row headers move with their rows, giving header order 1 2 0.
        assertEquals("100 10 9", column(1));
        assertEquals("볼트 너트 기어 샤프트", column(0));
        assertEquals(Arrays.asList("1", "2", "0"), texts(R.id.row_header_textview));
        assertEquals(View.VISIBLE, header(1).itemView.findViewById(R.id.column_header_sortButton).getVisibility());

        // The popup is built on the quantity header's holder. In this state the menu entry at
        // position 1 is hidden, and the entry with id 1 sorts ascending, giving 9 10 100.
        GridViewOutputMainReqPopup popup = new GridViewOutputMainReqPopup(header(1), grid);
        assertFalse(popup.getMenu().getItem(1).isVisible());
        popup.onMenuItemClick(popup.getMenu().findItem(1));
        assertEquals("9 10 100", column(1));
        assertEquals("기어 샤프트 너트 볼트", column(0));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the header button again sorts descending.
        header(1).itemView.findViewById(R.id.column_header_sortButton).performClick();
        assertEquals("100 10 9", column(1));
    }

    @Test
    public void addsRowAfterLastAndFixesColumnWidth() {
        // Values are given in header order and appended as a fourth row, labelled 3, the next
        // index.
        CommonUtils.GridViewAddRow(grid, adapter, headers, Arrays.asList("와셔", "5"));
        // Sets column 0 to 200 pixels; its header container and every column-0 cell container take
        // that width.
        grid.setColumnWidth(0, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getRowHeaderRecyclerViewAdapter().getItemCount());
        assertEquals("와셔", adapter.getCellRowItems(3).get(0).getData());
        assertEquals("5", adapter.getCellRowItems(3).get(1).getData());
        assertEquals("3", texts(R.id.row_header_textview).get(3));
        assertEquals(200, views(grid, R.id.column_header_container, new ArrayList<>()).get(0).getWidth());
        List<View> cells = views(grid, R.id.cell_container, new ArrayList<>());
        // Cell containers alternate between the columns, so indices 0, 2, 4 and 6 are column 0 of
        // the four rows.
        for (int i = 0; i < 8; i += 2) assertEquals(200, cells.get(i).getWidth());
    }
}
