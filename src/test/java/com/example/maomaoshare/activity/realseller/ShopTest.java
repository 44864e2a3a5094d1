/*
 * Tests the seeded seller's shop management: the shop row's buttons for goods, shelf pictures and
 * the dividend rule; adding, editing, taking off and putting back, and deleting a goods item; and
 * adding and deleting a shelf picture. It reuses RealSellerTest's screen helpers statically.
 * shopGoods reads the public shop-goods endpoint with OkHttp to check what customers see, and
 * goodsPicture decodes the served image so its size can be compared. Each test counts the rows
 * before it changes anything and ends by waiting for that count again.
 */
package com.example.maomaoshare.activity.realseller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.bean.RealSellerBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.example.maomaoshare.activity.realseller.RealSellerTest.back;
import static com.example.maomaoshare.activity.realseller.RealSellerTest.clickText;
import static com.example.maomaoshare.activity.realseller.RealSellerTest.pick;
import static com.example.maomaoshare.activity.realseller.RealSellerTest.row;
import static com.example.maomaoshare.activity.realseller.RealSellerTest.sellerCentre;
import static com.example.maomaoshare.activity.realseller.RealSellerTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The seeded seller's shop: its list, goods and shelf pictures (what a test adds, it deletes again). */
public class ShopTest extends ScreenTest {

    @Test
    public void sellerCentreListsTheShopAndOpensGoodsShelvesAndRules() {
        ManageSellerActivity manage = sellerCentre(login(SELLER, PASSWORD), ManageSellerActivity.class);
        View shop = row(manage, R.id.m_manage_seller_listview, 0);
        assertEquals("李四便利店", text(shop, R.id.m_item_manage_seller_title));
        assertEquals("已通过", text(shop, R.id.m_item_manage_seller_btnone));
        // The same row view stays usable for each button, because every click only starts a screen
        // from the list.
        shop.findViewById(R.id.m_item_manage_seller_btntwo).performClick();
        ManageGoodsActivity goods = next(manage, ManageGoodsActivity.class);
        assertEquals("矿泉水", text(row(goods, R.id.m_goods_manage_listview, 0), R.id.m_item_goods_manage_title));
        shop.findViewById(R.id.m_item_manage_seller_btnthree).performClick();
        ManageHjActivity shelves = next(manage, ManageHjActivity.class);
        // The seeded shop has exactly one shelf picture.
        assertEquals(1, list(shelves, R.id.m_manage_hj_listview).getAdapter().getCount());
        shop.findViewById(R.id.m_item_manage_seller_btnfour).performClick();
        SetSellerActivity rule = next(manage, SetSellerActivity.class);
        // The seeded rule is 7 days and 50.00.
        assertEquals("7", text(rule, R.id.m_setseller_time));
        assertEquals("50.00", text(rule, R.id.m_setseller_price));
    }

    @Test
    public void goodsAreAddedEditedTakenOffTheShelfAndDeleted() throws Exception {
        ManageSellerActivity manage = sellerCentre(login(SELLER, PASSWORD), ManageSellerActivity.class);
        // The list's first item holds the shop id that the public goods endpoint needs.
        String shopId = ((RealSellerBean.DataBean) list(manage, R.id.m_manage_seller_listview).getAdapter().getItem(0)).getId();
        row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btntwo).performClick();
        ManageGoodsActivity goods = next(manage, ManageGoodsActivity.class);
        // A new item is expected to be added at the end, so its row index equals this count.
        int before = list(goods, R.id.m_goods_manage_listview).getAdapter().getCount();

        click(goods, R.id.m_goods_manage_add_btn);
        AddGoodsActivity add = next(goods, AddGoodsActivity.class);
        // The name is checked first, then the picture, after the other fields.
        click(add, R.id.m_add_goods_btn);
        assertEquals("商品名称不能为空!", toast());
        type(add, R.id.m_add_goods_name, "酸奶");
        type(add, R.id.m_add_goods_price, "12.5");
        type(add, R.id.m_add_goods_jj, "原味200g");
        click(add, R.id.m_add_goods_btn);
        assertEquals("请上传商品图片", toast());
        pick(add, R.id.m_add_goods_image);
        click(add, R.id.m_add_goods_btn);
        clickText(waitForDialog("添加商品成功!"), "确定");
        back(goods, add);
        waitFor(() -> list(goods, R.id.m_goods_manage_listview).getAdapter().getCount() == before + 1);
        View mine = row(goods, R.id.m_goods_manage_listview, before);
        // The typed price 12.5 is shown with two decimals.
        assertEquals("价格: 12.50", text(mine, R.id.m_item_goods_manage_price));
        assertTrue(shopGoods(shopId).contains("\"goodsname\":\"酸奶\""));

        mine.findViewById(R.id.m_item_goods_manage_bj).performClick();
        AddGoodsActivity edit = next(goods, AddGoodsActivity.class);
        assertEquals("酸奶", text(edit, R.id.m_add_goods_name));
        // Only the price and picture change; 15 is shown as 15.00 on the next line.
        type(edit, R.id.m_add_goods_price, "15");
        pick(edit, R.id.m_add_goods_image);
        click(edit, R.id.m_add_goods_update);
        clickText(waitForDialog("修改商品成功!"), "确定");
        back(goods, edit);
        waitFor(() -> "价格: 15.00".equals(text(row(goods, R.id.m_goods_manage_listview, before), R.id.m_item_goods_manage_price)));

        // edited again without a new photo: the goods picture goes back, not the loading image
        String picture = goodsPicture(shopId, "酸奶");
        row(goods, R.id.m_goods_manage_listview, before).findViewById(R.id.m_item_goods_manage_bj).performClick();
        AddGoodsActivity again = next(goods, AddGoodsActivity.class);
        // The edit screen keeps the downloaded picture in its private mImageFile field, which is
        // read by reflection.
        Field file = AddGoodsActivity.class.getDeclaredField("mImageFile");
        file.setAccessible(true);
        waitFor(() -> { // the picture has come
            try {
                // The file counts as loaded once it decodes to the same width and height as the
                // served picture.
                Bitmap b = file.get(again) == null ? null : BitmapFactory.decodeFile(((File) file.get(again)).getPath());
                return b != null && picture.equals(b.getWidth() + "x" + b.getHeight());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(again, R.id.m_add_goods_update);
        clickText(waitForDialog("修改商品成功!"), "确定");
        back(goods, again);
        // Saving without a new photo keeps a picture of the same size on the server.
        assertEquals(picture, goodsPicture(shopId, "酸奶"));

        // The goods item is taken off the shelf from its own screen, after a confirmation dialog.
        row(goods, R.id.m_goods_manage_listview, before).findViewById(R.id.m_item_goods_manage_xj).performClick();
        AddGoodsActivity off = next(goods, AddGoodsActivity.class);
        click(off, R.id.m_add_goods_xj);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        clickText(waitForDialog("下架商品成功"), "确定");
        back(goods, off);
        // The row's button then offers to put the item back on the shelf, and the item no longer
        // appears on the public page.
        waitFor(() -> "重新上架".equals(text(row(goods, R.id.m_goods_manage_listview, before), R.id.m_item_goods_manage_xj)));
        assertFalse(shopGoods(shopId).contains("酸奶"));

        row(goods, R.id.m_goods_manage_listview, before).findViewById(R.id.m_item_goods_manage_xj).performClick();
        AddGoodsActivity on = next(goods, AddGoodsActivity.class);
        click(on, R.id.m_add_goods_sj);
        clickText(waitForDialog("上架商品成功"), "确定");
        back(goods, on);
        waitFor(() -> "下架".equals(text(row(goods, R.id.m_goods_manage_listview, before), R.id.m_item_goods_manage_xj)));
        assertTrue(shopGoods(shopId).contains("酸奶"));

        // The delete button is on the edit screen opened from the row's edit button.
        row(goods, R.id.m_goods_manage_listview, before).findViewById(R.id.m_item_goods_manage_bj).performClick();
        AddGoodsActivity del = next(goods, AddGoodsActivity.class);
        click(del, R.id.m_add_goods_delete);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        clickText(waitForDialog("删除商品成功"), "确定");
        back(goods, del);
        // The goods count is back to where the test started.
        waitFor(() -> list(goods, R.id.m_goods_manage_listview).getAdapter().getCount() == before);
    }

    @Test
    public void shelfPicturesAreAddedAndDeleted() throws Exception {
        ManageSellerActivity manage = sellerCentre(login(SELLER, PASSWORD), ManageSellerActivity.class);
        row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnthree).performClick();
        ManageHjActivity shelves = next(manage, ManageHjActivity.class);
        int before = list(shelves, R.id.m_manage_hj_listview).getAdapter().getCount();
        click(shelves, R.id.m_manage_hj_btn);
        AddHjActivity add = next(shelves, AddHjActivity.class);
        click(add, R.id.m_add_hj_btn);
        // Saving with no picture is refused.
        assertEquals("请上传图片", toast());
        pick(add, R.id.m_add_hj_image);
        click(add, R.id.m_add_hj_btn);
        clickText(waitForDialog("添加成功！"), "确定");
        back(shelves, add);
        waitFor(() -> list(shelves, R.id.m_manage_hj_listview).getAdapter().getCount() == before + 1);

        // Deletes the picture this test added, which is the last row, after a confirmation.
        row(shelves, R.id.m_manage_hj_listview, before).findViewById(R.id.m_hj_list_delete).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> list(shelves, R.id.m_manage_hj_listview).getAdapter().getCount() == before);
    }

    private static ListView list(android.app.Activity screen, int id) {
        // The adapter is set only after the list's data loads, so the list is returned once that
        // has happened.
        waitFor(() -> ((ListView) screen.findViewById(id)).getAdapter() != null);
        return screen.findViewById(id);
    }

    /**
     * Reads a text from inside a row view, unlike the base class's helper that takes a screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Width x height of the picture the server serves for the shop's goods of that name. */
    private static String goodsPicture(String shopId, String name) throws Exception {
        // The goods list sits under list, and each image name is relative to imgpath.
        JSONObject page = JSON.parseObject(shopGoods(shopId));
        for (Object g : page.getJSONArray("list")) {
            if (name.equals(((JSONObject) g).getString("goodsname"))) {
                Bitmap b = BitmapFactory.decodeStream(new URL(page.getString("imgpath") + ((JSONObject) g).getString("goods_img")).openStream());
                return b.getWidth() + "x" + b.getHeight();
            }
        }
        // null if the shelf has no goods of that name.
        return null;
    }

    /** What a shop's detail page reads for any user (no token): its goods on the shelf. */
    private static String shopGoods(String shopId) throws Exception {
        Request r = new Request.Builder().url("https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods")
                .post(new FormBody.Builder().add("id", shopId).add("p", "0").build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }
}
