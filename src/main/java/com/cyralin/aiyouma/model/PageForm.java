/*
 * Models a response made of a numeric code, a message and a list of nested Page entries, each
 * carrying image sources, identifiers, a title and a list order. A Page may also carry a list of
 * ImgMessage entries, each giving a width, height, x and y. Most list getters swap null for a new
 * empty list without storing it, so callers can iterate without null checks. Page can be built
 * empty or from an image count, a source and its ImgMessage list, and can be shallow-copied with
 * clone.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageForm {

    int code;
    String message;
    /**
     * Page here resolves to the nested PageForm.Page, not the package-level Page class with the
     * same simple name.
     */
    List<Page> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Page> getInfo() {
        // The empty list made for a null field is not stored, so anything added to it is lost and
        // each call returns a different list.
        return info==null? new ArrayList<Page>() :info;
    }

    /**
     * Both Serializable and Cloneable; listorder and imgsrc are the only fields with setters, so
     * other values are set through the constructors or from outside this class.
     */
    public static class Page implements Serializable,Cloneable{

        String  imgsrc;
        String tplid;
        String id;
        int imgnumber;
        String title;
        String imgsrc1;
        String imgsrc2;
        List<String> img2srcs;
        /**
         * Paired with imgnumber and imgsrc by the three-argument constructor; other fields stay
         * null or zero there.
         */
        List<ImgMessage> imagessages;
         String listorder;

         public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public List<String> getImg2srcs() {
            // Same pattern as getInfo: a null field yields a fresh unstored list.
            return img2srcs==null?new ArrayList<String>():img2srcs;
        }

        public String getListorder() {
            return listorder;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public String getImgsrc2() {
            return imgsrc2;
        }
        public Page(){

        }
        public Page(int imgnumber, String imgsrc, List<ImgMessage> imagessages) {
            this.imgnumber = imgnumber;
            this.imgsrc = imgsrc;
            this.imagessages = imagessages;
        }

        public String getImgsrc() {
            // Null maps to an empty string, while imgsrc1 and imgsrc2 are returned as stored and
            // may be null.
            return imgsrc==null?"": imgsrc;
        }

        public int getImgnumber() {
            return imgnumber;
        }

        public String getTplid() {
            return tplid;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgsrc1() {
            return imgsrc1;
        }

        public List<ImgMessage> getImagessages() {
            return imagessages==null?new ArrayList<ImgMessage>():imagessages;
        }

        @Override
        public String toString() {
            // Leaves out imgsrc2, img2srcs and imagessages.
            return "Page{" +
                    "tplid='" + tplid + '\'' +
                    ", id='" + id + '\'' +
                    ", imgnumber=" + imgnumber +
                    ", title='" + title + '\'' +
                    ", imgsrc1='" + imgsrc1 + '\'' +
                    ", imgsrc='" + imgsrc + '\'' +
                    ", listorder='" + listorder + '\'' +
                    '}';
        }

        @Override
        public Object clone() {
             Object o = null;
             try {
                 // Object.clone copies field values only, so the copy and the original share the
                 // same list objects; changing a list through one affects the other.
                 o = super.clone();
             } catch (CloneNotSupportedException e) {
                 // If the exception is raised, it is printed and o stays null, so the method
                 // returns null.
                 e.printStackTrace();
             }
             return o;
         }
    }

    /**
     * Describes one rectangle by its width, height and x, y position; all four are ints that
     * default to 0 and have no setters.
     */
    public static class ImgMessage implements Serializable{

        int width;

        int height;

        int x;

        int y;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @Override
        public String toString() {
            return "ImgMessage{" +
                    "width=" + width +
                    ", height=" + height +
                    ", x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
