/*
 * Part of the stand-in backend: the element lists (hotel types, special sub-types, room types),
 * a merchant's hotel, and its rooms with their counts, pictures and facility flags.
 */
package maxwell;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Hotels {
    private Hotels() {
    }

    /** Element type 6: hotel types; 22: special hotel sub-types; 7: room types. */
    static final Object[][] ELEMENTS = {
            {6, 37, "经济型酒店"}, {6, 38, "星级酒店"}, {6, 88, "特色酒店"},
            {22, 89, "民宿"}, {22, 90, "客栈"}, {22, 91, "公寓"}, {22, 92, "主题酒店"},
            {7, 41, "单人间"}, {7, 42, "豪华单人间"}, {7, 43, "双人标准间"}, {7, 44, "双人豪华间"},
            {7, 45, "三人间"}, {7, 46, "普通套房"}, {7, 47, "总统套房"}, {7, 48, "商务套房"},
    };

    static Map<String, Object> map(StubServer s, JsonElement json) {
        return s.gson.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    /** The hotel the user's business runs, or a refusal while it has none. */
    static Map<String, Object> hotelOf(StubServer s, int userId) throws StubServer.Refusal {
        for (Map<String, Object> hotel : s.hotels.values()) {
            if (((Number) hotel.get("user_Id")).intValue() == userId) return hotel;
        }
        throw new StubServer.Refusal(404, "暂无酒店信息");
    }

    static Map<String, Object> room(StubServer s, int roomId) throws StubServer.Refusal {
        Map<String, Object> room = s.rooms.get(roomId);
        if (room == null) throw new StubServer.Refusal(404, "房间不存在");
        return room;
    }

    static List<Map<String, Object>> roomsOf(StubServer s, int hotelId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> room : s.rooms.values()) {
            if (((Number) room.get("hotel_Id")).intValue() == hotelId && ((Number) room.get("isdeleted")).intValue() == 0) {
                found.add(room);
            }
        }
        return found;
    }

    /** The receiving switches live on the merchant's business; the hotel shows them too. */
    static Map<String, Object> withSwitches(StubServer s, Map<String, Object> hotel) {
        StubServer.User owner = s.users.get(((Number) hotel.get("user_Id")).intValue());
        if (owner.business != null) {
            hotel.put("auto", owner.business.get("auto"));
            hotel.put("stop_Order", owner.business.get("stop_Order"));
        }
        return hotel;
    }

    /** The hotel's picture (when one is sent) and its district. */
    static void save(StubServer s, Map<String, Object> hotel, Map<String, String> p) {
        if (p.get("picture") != null && !p.get("picture").isEmpty()) hotel.put("pic", s.storeImage(p.get("picture")));
        Map<String, Object> district = new LinkedHashMap<>();
        district.put("district_Province", "");
        district.put("district_city", p.get("city"));
        district.put("district_Name", p.get("district"));
        district.put("isdeleted", 0);
        hotel.put("district", district);
    }

    static void register(final StubServer s) {
        s.routes.put("element/elementsByType", p -> {
            s.byToken(p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] e : ELEMENTS) {
                if (e[0].toString().equals(p.get("type"))) {
                    Map<String, Object> element = new LinkedHashMap<>();
                    element.put("element_Id", e[1]);
                    element.put("element_Type", e[0]);
                    element.put("element_Name", e[2]);
                    list.add(element);
                }
            }
            // the list travels as JSON text in data
            return StubServer.ok(s.gson.toJson(list));
        });
        s.routes.put("v2/backManager/get/hotel/userId", p -> {
            s.byToken(p);
            Map<String, Object> hotel = withSwitches(s, hotelOf(s, StubServer.num(p, "userId")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hotel", hotel);
            data.put("district", hotel.get("district"));
            return StubServer.ok(data);
        });
        s.routes.put("backManager/add/hotel/info", p -> {
            StubServer.User u = s.byToken(p);
            Map<String, Object> hotel = map(s, s.gson.fromJson(p.get("hotel"), JsonObject.class));
            int id = s.newId();
            hotel.put("hotel_Id", id);
            hotel.put("user_Id", u.user_Id);
            hotel.put("service_Score", 5.0);
            hotel.put("isdeleted", 0);
            save(s, hotel, p);
            s.hotels.put(id, hotel);
            return StubServer.ok(hotel);
        });
        s.routes.put("backManager/update/hotelInfo", p -> {
            StubServer.User u = s.byToken(p);
            Map<String, Object> hotel = hotelOf(s, u.user_Id);
            Map<String, Object> changes = map(s, s.gson.fromJson(p.get("hotelInfo"), JsonObject.class));
            changes.remove("hotel_Id");
            changes.remove("user_Id");
            changes.remove("pic");
            hotel.putAll(changes);
            save(s, hotel, p);
            return StubServer.ok(hotel);
        });
        s.routes.put("backManager/get/room/hotelId", p -> {
            s.byToken(p);
            List<Map<String, Object>> rooms = roomsOf(s, StubServer.num(p, "hotelId"));
            return StubServer.answer(200, rooms.isEmpty() ? "暂无房间" : "成功", rooms);
        });
        s.routes.put("backManager/add/room/info", p -> {
            s.byToken(p);
            Map<String, Object> room = map(s, s.gson.fromJson(p.get("room"), JsonObject.class));
            if (!s.hotels.containsKey(((Number) room.get("hotel_Id")).intValue())) throw new StubServer.Refusal(404, "暂无酒店信息");
            int id = s.newId();
            room.put("room_Id", id);
            room.put("same_Type", id);
            room.put("room_Count", StubServer.num(p, "roomCount"));
            room.put("isdeleted", 0);
            List<String> pictures = new ArrayList<>();
            for (String picture : s.gson.<List<String>>fromJson(p.get("pictures"), new TypeToken<List<String>>() { }.getType())) {
                pictures.add(s.storeImage(picture));
            }
            room.put("pictures", pictures);
            s.rooms.put(id, room);
            return StubServer.ok(room);
        });
        s.routes.put("v2/booking/get/roomInfo/hotelId/s", p -> {
            s.byToken(p);
            for (Map<String, Object> room : roomsOf(s, StubServer.num(p, "hotelId"))) {
                if (((Number) room.get("same_Type")).intValue() == StubServer.num(p, "sameType")) return StubServer.ok(room);
            }
            throw new StubServer.Refusal(404, "房间不存在");
        });
        s.routes.put("v2/booking/get/roomInfo/id", p -> {
            s.byToken(p);
            return StubServer.ok(room(s, StubServer.num(p, "roomId")));
        });
        // put away (is_Drop_Off 0) or sell out (1) a number of rooms of a room type
        s.routes.put("backManager/update/room/info", p -> {
            s.byToken(p);
            JsonObject change = s.gson.fromJson(p.get("room"), JsonObject.class);
            Map<String, Object> room = room(s, change.get("same_Type").getAsInt());
            int count = ((Number) room.get("room_Count")).intValue();
            int by = StubServer.num(p, "count");
            if (change.get("is_Drop_Off").getAsInt() == 1) {
                if (by > count) throw new StubServer.Refusal(409, "下架数量超过房间数量");
                by = -by;
            }
            room.put("room_Count", count + by);
            return StubServer.ok("修改成功");
        });
        s.routes.put("backManager/update/room/drop", p -> {
            s.byToken(p);
            room(s, s.gson.fromJson(p.get("room"), JsonObject.class).get("same_Type").getAsInt()).put("isdeleted", 1);
            return StubServer.ok("删除成功");
        });
        // edit a room type; pictures lists the changes: {url} removes one, {str} adds one
        s.routes.put("v2/backManager/update/room/info/plus", p -> {
            s.byToken(p);
            Map<String, Object> changes = map(s, s.gson.fromJson(p.get("room"), JsonObject.class));
            Map<String, Object> room = room(s, ((Number) changes.get("same_Type")).intValue());
            for (String key : new String[]{"room_Id", "same_Type", "hotel_Id", "pictures", "room_Count", "isdeleted"}) changes.remove(key);
            room.putAll(changes);
            room.put("room_Count", StubServer.num(p, "count"));
            @SuppressWarnings("unchecked")
            List<String> pictures = (List<String>) room.get("pictures");
            for (Map<String, String> picture : s.gson.<List<Map<String, String>>>fromJson(p.get("pictures"),
                    new TypeToken<List<Map<String, String>>>() { }.getType())) {
                if (picture == null) continue;
                if (picture.get("url") != null && !picture.get("url").isEmpty()) pictures.remove(picture.get("url"));
                if (picture.get("str") != null && !picture.get("str").isEmpty()) pictures.add(s.storeImage(picture.get("str")));
            }
            return StubServer.ok("修改成功");
        });
    }
}
