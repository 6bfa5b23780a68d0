package com.example.examda.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;

import com.example.examda.TestScreens;
import com.example.examda.model.GoodsItem;
import com.example.examda.model.Order;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OrdersParser: the server's order list becomes the orders R23 lists. */
@RunWith(RobolectricTestRunner.class)
public class OrdersParserTest {

    @Test
    public void theUnpaidOrderListBecomesOrdersWithTheirGoods() throws Exception {
        TestScreens.freshStart();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(151585172, new AccountApi().login(context, "zhangsan", "123456").what);

        Message msg = new StudyApi().getOrders(context, 0);

        assertEquals(151585172, msg.what);
        List orders = (List) msg.obj;
        assertEquals(1, orders.size());
        Order order = (Order) orders.get(0);
        assertEquals("2026121000002", order.getOrdersId());
        assertEquals(1, order.getStateTf());
        assertEquals("2026-12-10 09:05:00", order.getBmTime());
        assertEquals("580", order.getPayMoney());
        // Books (shopList) come before courses (orderMyClassList).
        assertEquals("一级建造师考试用书（全套）", ((GoodsItem) order.getProducts().get(0)).getName());
        assertEquals("会计基础精讲班", ((GoodsItem) order.getProducts().get(1)).getName());
    }
}
