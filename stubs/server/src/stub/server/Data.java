// Part of the stand-in for the app's REST server (see StubServer): the records it serves.
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;

/** The server's records as read from data.json; Gson fills the fields by name. */
final class Data {
    List<User> users;
    List<Tag> tags;
    List<Expert> experts;
    List<Category> categories;
    List<Service> services;
    List<Advert> adverts;
    JsonObject config;
    List<Circle> circles;
    List<Interest> interested;
    List<Order> orders;

    static final class User {
        long id;
        String name, phone, password, location, avatar;
        long balance;
        List<String> permissions;
    }

    static final class Tag {
        int id;
        String name;
    }

    static final class Topic {
        int status, off_type;
        String title;
    }

    static final class Expert {
        int id, help_num, is_top, is_fictitious;
        long user_id;
        String name, company, position, evaluate_fraction, fictitious_score;
        List<Integer> tags, appointment_types;
        List<Topic> topics;
    }

    static final class Category {
        int id;
        String category_name;
    }

    static final class Service {
        int id, service_type_id, views, contact_count;
        long user_id;
        String name;
    }

    static final class Advert {
        String title, image, link;
    }

    static final class Circle {
        long id, user_id;
        String name, logo;
        List<Long> followers;
    }

    static final class Interest {
        int id, type;
        long user_id, expert_user_id;
        Integer service_id;
    }

    static final class Order {
        long seller_id, price;
        String type, title, buyer_name, created_at;
    }
}
