// Stand-in for the app's backend (stubs/server): the in-memory state, loaded from /backend-seed.json.
package backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class BackendState {

	/** The usermaster columns a login answer may carry; every value is sent as a string. */
	static final String[] USER_COLUMNS = { "uno", "no", "nickname", "sex", "signature", "city", "regionno", "regionname",
			"community", "communityname", "communitytext", "imagepath", "msgflag", "pletterflag", "hideflag", "deviceid",
			"cargid", "ton", "kind" };
	/** The carinfo columns a car answer may carry. */
	static final String[] CAR_COLUMNS = { "no", "uno", "brand", "brandname", "model", "modelname", "volume", "style", "color",
			"drivenumber", "vehiframno", "enginenumber", "plateprovince", "platenum", "liceplatno", "drivedistance",
			"carcheckdate", "cdate" };

	JsonObject version;
	final Map<String, JsonObject> cities = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> districts = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> communities = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> cars = new HashMap<String, JsonObject>(); // by uno
	final Map<String, JsonObject> shops = new LinkedHashMap<String, JsonObject>();
	final Map<String, JsonObject> workers = new LinkedHashMap<String, JsonObject>();
	final List<JsonObject> coupons = new ArrayList<JsonObject>();
	final List<JsonObject> ads = new ArrayList<JsonObject>();
	final Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>(); // pick-up groups
	final Map<String, JsonObject> chatGroups = new LinkedHashMap<String, JsonObject>();
	final List<JsonObject> evaluations = new ArrayList<JsonObject>();
	final Map<String, Set<String>> friends = new HashMap<String, Set<String>>();
	final Map<String, JsonObject> orders = new LinkedHashMap<String, JsonObject>();
	final List<JsonObject> feedback = new ArrayList<JsonObject>();
	final List<JsonObject> devices = new ArrayList<JsonObject>();
	final Map<String, String> codes = new HashMap<String, String>(); // mobile -> last SMS code
	private int seq = 30000;

	BackendState() {
		Reader in = new InputStreamReader(BackendState.class.getResourceAsStream("/backend-seed.json"),
				java.nio.charset.StandardCharsets.UTF_8);
		JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
		version = seed.getAsJsonObject("version");
		index(seed, "cities", "cityno", cities);
		index(seed, "districts", "area", districts);
		index(seed, "communities", "cno", communities);
		index(seed, "users", "uno", users);
		index(seed, "cars", "uno", cars);
		index(seed, "shops", "sno", shops);
		index(seed, "workers", "wno", workers);
		index(seed, "groups", "gid", groups);
		index(seed, "orders", "no", orders);
		for (JsonElement e : seed.getAsJsonArray("coupons"))
			coupons.add(e.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("ads"))
			ads.add(e.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("evaluations"))
			evaluations.add(e.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("friends")) {
			JsonArray p = e.getAsJsonArray();
			befriend(p.get(0).getAsString(), p.get(1).getAsString());
		}
		for (JsonObject u : users.values()) {
			setCommunity(u, s(u, "community"));
			JsonObject car = cars.get(s(u, "uno"));
			if (car != null)
				u.addProperty("cargid", s(car, "no"));
		}
	}

	private static void index(JsonObject seed, String key, String id, Map<String, JsonObject> into) {
		for (JsonElement e : seed.getAsJsonArray(key))
			into.put(s(e.getAsJsonObject(), id), e.getAsJsonObject());
	}

	synchronized String next() {
		return String.valueOf(++seq);
	}

	static String s(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull())
			return "";
		JsonElement e = o.get(key);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double d(JsonObject o, String key) {
		String v = s(o, key);
		try {
			return v.length() == 0 ? 0 : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Metres between two points (haversine). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	/** A city by its code, or by its name with or without "市". */
	JsonObject city(String code, String name) {
		if (code != null && cities.containsKey(code))
			return cities.get(code);
		if (name != null && name.length() > 0) {
			String n = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
			for (JsonObject c : cities.values())
				if (s(c, "cityname").equals(n))
					return c;
		}
		return null;
	}

	JsonObject userByNo(String no) {
		for (JsonObject u : users.values())
			if (s(u, "no").equals(no))
				return u;
		return null;
	}

	/** A user by uno or by mobile (the app sends either as a friend id). */
	JsonObject userByAnyId(String id) {
		return users.containsKey(id) ? users.get(id) : userByNo(id);
	}

	/** Sets community, region and city of a user from the community dictionary. */
	void setCommunity(JsonObject u, String cno) {
		JsonObject c = communities.get(cno);
		if (c == null)
			return;
		JsonObject dist = districts.get(s(c, "area"));
		u.addProperty("community", cno);
		u.addProperty("communityname", s(c, "name"));
		u.addProperty("communitytext", s(c, "name"));
		u.addProperty("regionno", s(c, "area"));
		u.addProperty("regionname", s(dist, "areaname"));
		u.addProperty("city", s(dist, "cityno"));
		if (!u.has("lat")) {
			u.addProperty("lat", d(c, "lat"));
			u.addProperty("lng", d(c, "lng"));
		}
	}

	JsonObject createUser(String mobile, String city, String regionno, String cno, String deviceid) {
		JsonObject u = new JsonObject();
		int max = 100000;
		for (String k : users.keySet())
			max = Math.max(max, Integer.parseInt(k));
		String uno = String.valueOf(max + 1);
		u.addProperty("uno", uno);
		u.addProperty("no", mobile);
		u.addProperty("nickname", "车友" + mobile.substring(Math.max(0, mobile.length() - 4)));
		u.addProperty("sex", "0");
		u.addProperty("signature", "");
		u.addProperty("imagepath", "");
		u.addProperty("city", city == null ? "" : city);
		u.addProperty("regionno", regionno == null ? "" : regionno);
		u.addProperty("msgflag", "1");
		u.addProperty("pletterflag", "1");
		u.addProperty("hideflag", "0");
		u.addProperty("deviceid", deviceid == null ? "" : deviceid);
		u.addProperty("invitecode", "HX" + Integer.toString(Integer.parseInt(uno) * 7 + 13, 36).toUpperCase());
		u.addProperty("cdate", now());
		setCommunity(u, cno);
		users.put(uno, u);
		return u;
	}

	/** The user as the app stores it: usermaster columns only, all strings. */
	JsonObject userJson(JsonObject u) {
		JsonObject o = new JsonObject();
		for (String k : USER_COLUMNS)
			if (u.has(k))
				o.addProperty(k, s(u, k));
		o.addProperty("kind", "1");
		return o;
	}

	JsonObject carJson(JsonObject car) {
		JsonObject o = new JsonObject();
		if (car != null)
			for (String k : CAR_COLUMNS)
				if (car.has(k))
					o.addProperty(k, s(car, k));
		return o;
	}

	/** A user as a car friend, with the distance from the given point when there is one. */
	JsonObject friendJson(JsonObject u, double lat, double lng) {
		JsonObject o = new JsonObject();
		JsonObject car = cars.get(s(u, "uno"));
		for (String k : new String[] { "no", "uno", "nickname", "signature", "imagepath", "sex", "city", "community" })
			o.addProperty(k, s(u, k));
		o.addProperty("cmname", s(u, "communityname"));
		o.addProperty("brand", s(car, "brand"));
		o.addProperty("brandname", s(car, "brandname"));
		o.addProperty("liceplatno", s(car, "liceplatno"));
		if (lat != 0 || lng != 0)
			o.addProperty("distance", String.format("%.0f", distance(lat, lng, d(u, "lat"), d(u, "lng"))));
		return o;
	}

	void befriend(String a, String b) {
		friendsOf(a).add(b);
		friendsOf(b).add(a);
	}

	Set<String> friendsOf(String uno) {
		Set<String> set = friends.get(uno);
		if (set == null)
			friends.put(uno, set = new HashSet<String>());
		return set;
	}

	JsonObject order(String id) {
		if (id == null)
			return null;
		if (orders.containsKey(id))
			return orders.get(id);
		for (JsonObject o : orders.values())
			if (s(o, "ono").equals(id))
				return o;
		return null;
	}

	JsonObject coupon(String code) {
		for (JsonObject c : coupons)
			if (s(c, "code").equalsIgnoreCase(code))
				return c;
		return null;
	}

	/** The mean mark of the evaluations of a worker (key wno) or shop (key sno), or the old level. */
	String level(String key, String id, String old) {
		double sum = 0;
		int n = 0;
		for (JsonObject e : evaluations)
			if (s(e, key).equals(id)) {
				sum += d(e, "mark");
				n++;
			}
		return n == 0 ? old : String.format("%.1f", sum / n);
	}

	int countOrders(String key, String id, String status) {
		int n = 0;
		for (JsonObject o : orders.values())
			if (s(o, key).equals(id) && (status == null || s(o, "status").equals(status)))
				n++;
		return n;
	}
}
