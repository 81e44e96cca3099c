/*
 * Part of the stand-in backend: orders that customers book (a back-office call stands in for the
 * customer), their states, the merchant's receiving switches and balance, and paged order lists.
 * States: 10 booked, 12 accepted (waiting for check-in), 13 checked in, 18 left (finished, the
 * price goes to the merchant's balance); 14-16 refunds, 17 cancelled.
 */
package maxwell;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    static final int PAGE_SIZE = 10;

    private Orders() {
    }

    static int state(Map<String, Object> order) {
        return ((Number) order.get("order_State")).intValue();
    }

    static Map<String, Object> order(StubServer s, int orderId) throws StubServer.Refusal {
        Map<String, Object> order = s.orders.get(orderId);
        if (order == null) throw new StubServer.Refusal(404, "订单不存在");
        return order;
    }

    /** An order with what the lists and the detail show beside it. */
    static Map<String, Object> detail(StubServer s, Map<String, Object> order) {
        Map<String, Object> detail = new LinkedHashMap<>();
        Map<String, Object> room = s.rooms.get(((Number) order.get("room_Id")).intValue());
        detail.put("orders", order);
        detail.put("roomInfo", room);
        detail.put("hotelInfo", s.hotels.get(((Number) order.get("hotel_Id")).intValue()));
        detail.put("userInfo", order.get("customer"));
        detail.put("booking_Peoples", ((Map<?, ?>) order.get("customer")).get("nick_Name"));
        List<?> pictures = (List<?>) room.get("pictures");
        detail.put("url", pictures == null || pictures.isEmpty() ? "" : pictures.get(0));
        return detail;
    }

    static List<Map<String, Object>> ordersOf(StubServer s, int merchantId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : s.orders.values()) {
            if (((Number) order.get("merchant_Id")).intValue() == merchantId) found.add(order);
        }
        return found;
    }

    static Map<String, Object> listAnswer(StubServer s, StubServer.User merchant, List<Map<String, Object>> orders, int pageIndex, boolean paged) {
        Map<String, Object> data = new LinkedHashMap<>();
        int pageCount = Math.max(1, (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int start = paged ? (pageIndex - 1) * PAGE_SIZE : 0;
        int end = paged ? Math.min(orders.size(), start + PAGE_SIZE) : orders.size();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < end; i++) rows.add(detail(s, orders.get(i)));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageIndex", pageIndex);
        page.put("pageCount", pageCount);
        page.put("showSize", PAGE_SIZE);
        page.put("start", start);
        data.put("pageInfo", page);
        data.put("listDetail", rows);
        data.put("balance", String.valueOf(merchant.balance));
        Map<String, Object> business = merchant.business;
        data.put("auto", business == null ? 0 : business.get("auto"));
        data.put("stop_order", business == null ? 0 : business.get("stop_Order"));
        return data;
    }

    static StubServer.User merchant(StubServer s, Map<String, String> p, String key) throws StubServer.Refusal {
        StubServer.User u = s.users.get(StubServer.num(p, key));
        if (u == null || u.business == null) throw new StubServer.Refusal(404, "商户不存在");
        return u;
    }

    static void register(final StubServer s) {
        // today's orders with the balance and the receiving switches
        s.routes.put("v2/booking/get/orderInfo/shop", p -> {
            s.byToken(p);
            StubServer.User merchant = merchant(s, p, "userId");
            Calendar today = Calendar.getInstance();
            List<Map<String, Object>> todays = new ArrayList<>();
            for (Map<String, Object> order : ordersOf(s, merchant.user_Id)) {
                Calendar booked = Calendar.getInstance();
                booked.setTimeInMillis(((Number) order.get("order_Date")).longValue());
                if (booked.get(Calendar.YEAR) == today.get(Calendar.YEAR) && booked.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    todays.add(order);
                }
            }
            return StubServer.ok(listAnswer(s, merchant, todays, 1, false));
        });
        // all orders (orderState "1": finished ones; minPrice "0": unfinished ones), a page at a time
        s.routes.put("v2/booking/get/orderInfo/value", p -> {
            s.byToken(p);
            StubServer.User merchant = merchant(s, p, "userId");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : ordersOf(s, merchant.user_Id)) {
                boolean finished = ((Number) order.get("is_Finish")).intValue() == 1;
                if ("1".equals(p.get("orderState")) && !finished) continue;
                if ("0".equals(p.get("minPrice")) && finished) continue;
                found.add(order);
            }
            int pageIndex = 1;
            String pageInfo = p.get("pageInfo");
            if (pageInfo != null && !pageInfo.isEmpty()) {
                pageIndex = s.gson.fromJson(pageInfo, JsonObject.class).get("pageIndex").getAsInt();
            }
            return StubServer.ok(listAnswer(s, merchant, found, pageIndex, true));
        });
        s.routes.put("backManager/update/auto/receive", p -> {
            s.byToken(p);
            merchant(s, p, "shopId").business.put("auto", StubServer.num(p, "isAutoReceive"));
            return StubServer.ok("设置成功");
        });
        s.routes.put("backManager/update/stop/order", p -> {
            s.byToken(p);
            merchant(s, p, "shopId").business.put("stop_Order", StubServer.num(p, "isOpenService"));
            return StubServer.ok("设置成功");
        });
        s.routes.put("v2/booking/accept/order", p -> {
            s.byToken(p);
            Map<String, Object> order = order(s, StubServer.num(p, "orderId"));
            if (state(order) != 10) throw new StubServer.Refusal(409, "订单已被处理");
            order.put("order_State", 12);
            return StubServer.ok("接单成功");
        });
        s.routes.put("v2/booking/get/orderInfo/OrderId", p -> {
            s.byToken(p);
            return StubServer.ok(detail(s, order(s, StubServer.num(p, "orderId"))));
        });
        s.routes.put("v2/booking/get/orderInfo/upState", p -> {
            s.byToken(p);
            Map<String, Object> order = order(s, StubServer.num(p, "orderId"));
            int next = StubServer.num(p, "orderState");
            if (!(state(order) == 12 && next == 13) && !(state(order) == 13 && next == 18)) {
                throw new StubServer.Refusal(409, "订单状态不允许此操作");
            }
            order.put("order_State", next);
            if (next == 18) {
                order.put("is_Finish", 1);
                s.users.get(((Number) order.get("merchant_Id")).intValue()).balance += ((Number) order.get("price")).intValue();
            }
            return StubServer.ok("修改成功");
        });
        // back office: a customer books nights in a room (roomId, num rooms, nights, name, phone);
        // with auto-accept on, the order is accepted at once
        s.routes.put("backOffice/book/order", p -> {
            Map<String, Object> room = Hotels.room(s, StubServer.num(p, "roomId"));
            Map<String, Object> hotel = s.hotels.get(((Number) room.get("hotel_Id")).intValue());
            StubServer.User merchant = s.users.get(((Number) hotel.get("user_Id")).intValue());
            if (((Number) merchant.business.get("stop_Order")).intValue() != 0) throw new StubServer.Refusal(409, "商家已暂停接单");
            int rooms = StubServer.num(p, "num");
            int nights = StubServer.num(p, "nights");
            int unit = ((Number) room.get("money")).intValue();
            long day = 24L * 60 * 60 * 1000;
            Calendar checkIn = Calendar.getInstance();
            checkIn.set(Calendar.HOUR_OF_DAY, 12);
            Map<String, Object> customer = new LinkedHashMap<>();
            customer.put("user_Id", s.newId());
            customer.put("nick_Name", p.get("name"));
            customer.put("phone_Number", p.get("phone"));
            Map<String, Object> order = new LinkedHashMap<>();
            int id = s.newId();
            order.put("order_Id", id);
            order.put("order_Number", String.format("DD%08d", id));
            order.put("hotel_Id", hotel.get("hotel_Id"));
            order.put("room_Id", room.get("room_Id"));
            order.put("merchant_Id", merchant.user_Id);
            order.put("user_Id", customer.get("user_Id"));
            order.put("booking_Num", rooms);
            order.put("unit_Price", unit);
            order.put("price", unit * rooms * nights);
            order.put("order_Date", System.currentTimeMillis());
            order.put("booking_CheckIn_Date", checkIn.getTimeInMillis());
            order.put("booking_Leave_Date", checkIn.getTimeInMillis() + nights * day);
            order.put("is_Pay", 1);
            order.put("is_Finish", 0);
            boolean auto = ((Number) merchant.business.get("auto")).intValue() == 1;
            order.put("order_State", auto ? 12 : 10);
            order.put("customer", customer);
            s.orders.put(id, order);
            return StubServer.ok(order);
        });
    }
}
