/*
 * Static string helpers for the app: ids, version comparison, full-width to half-width text, a
 * reused toast, null-tolerant parsing, list joining, size substitution in image urls and date
 * formatting. The toast helper keeps one Toast in a static field, so later calls replace its text
 * instead of stacking new toasts. isNull treats null, empty text and the text "null" alike, and
 * the getInt and getString helpers build on it.
 */
package com.tk.exchangerate.utils;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class TextUtils {
    /**
     * The id is the prefix, the current milliseconds and a random number from 0 to 99, so two
     * calls in the same millisecond can still produce the same id.
     */
    public static String getMagicId(String prefix){
        return prefix + System.currentTimeMillis() + getNum(100);
    }
    private static int getNum(int max){
        if(max > 0) return new Random().nextInt(max);
        return 0;
    }
    //-1:v1<v2  1:v1>v2  0:v1==v2
    public static boolean checkVersion(String version1,String version2){
        // Returns true only when version1 is strictly greater. Parts compare as numbers, so "1.10"
        // beats "1.9". When all shared parts are equal, the longer version wins, so "1.2.1" beats
        // "1.2". A null version1 gives false.
        boolean result=false;
        if(version1!=null){
            String[] arrV1=version1.split("\\.");
            String[] arrV2=version2.split("\\.");
            int len1=arrV1.length;
            int len2=arrV2.length;
            int len=Math.min(len1, len2);
            int flag=0;
            for(int i=0;i<len;i++){
                int v1=Integer.parseInt(arrV1[i]);
                int v2=Integer.parseInt(arrV2[i]);
                if(v1==v2) {
                    continue;
                }
                else {
                    flag=v1>v2?1:-1;
                    break;
                }
            }
            if(flag==0 && len1!=len2) flag=(len1>len2?1:-1);
            if(flag>0) result=true;
        }
        return result;
    }
    
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {              // 如果是中文空格，直接字符串空格
                c[i] = (char) 32; continue;
            }
            // Full-width forms from U+FF01 to U+FF5E sit 65248 above their ASCII counterparts, so
            // 65313 (full-width A) becomes 65 (A).
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private static Toast toast;
    private static String lastToastTxt = null;
    public static void toast(Context ctx, String txt){
        txt = toDBC(txt);
        if(toast!=null){
            toast.setText(txt);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(ctx.getApplicationContext(),txt,Toast.LENGTH_LONG);
            // The text size is changed through the toast's default view, which is done only below
            // Android R.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                System.out.println("##################"+toast.getView());
                TextView msgTextView = Objects.requireNonNull(toast.getView()).findViewById(android.R.id.message);
                msgTextView.setTextSize(15);
            }
        }
        toast.show();
    }

    public static int getInt(String str){
        int val = 0;
        try{
            // Non-numeric text such as "12a" makes parseInt throw and yields 0, the same result as
            // null or empty input.
            if(!isNull(str)) val = Integer.parseInt(str);
        }catch (Exception e){
            return 0;
        }
        return val;
    }

    public static boolean isNull(Object obj){
        return obj == null || obj.toString().isEmpty() || obj.toString().equals("null") || obj.toString().equals("");
    }

    public static String getString(Object obj, String dft){
        if(!isNull(obj)){
            return obj.toString();
        } else return dft;
    }

    public static int getInt(Object obj, int dft){
        if(!isNull(obj)){
            return (int) obj;
        } else return dft;
    }

    public static String list2str(List<String> list){
        StringBuilder sb = new StringBuilder();
        if(list!=null) {
            for(String s : list){
                sb.append(",").append(s);
            }
            // Each element is written after a comma, so dropping the first char turns ["a","b"]
            // into "a,b". An empty or null list gives an empty string.
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
            }
        }
        return sb.toString();
    }

    public static String formatAvatarUrl(String origin, String size){
        if(origin==null) origin = "";
        return origin.replaceAll("=AO|=AD|=AX","=" + size);
    }

    public static String formatFlowerUrl(String origin, int size){
        if(origin==null) origin = "";
        // The check ignores case, but only the exact tags _G180 and _G80 are replaced, so any
        // other _G url is returned unchanged.
        if(origin.toUpperCase().contains("_G")){
            return origin.replaceAll("_G180|_G80", "_G" + size);
        } else {
            // Inserts the size before the last dot: "a.jpg" with 120 gives "a_G120.jpg". Without a
            // dot the url is returned as it is.
            int idx = origin.lastIndexOf(".");
            if (idx < 0) return origin;
            String tmp = origin.substring(0, idx);
            tmp += "_G" + size;
            return tmp + origin.substring(idx);
        }
    }

    public static String formatPicUrl(String origin, String size){
        if(origin==null) origin = "";
        return origin.replaceAll("=PD|=PX|=PO", "=" + size);
    }

    public static String formatDt(long time){
        return String.format(Locale.getDefault(),"%1$ty-%1$tm-%1$td %1$tH:%1$tM", time);
    }

    public static boolean isSameDay(long t1, long t2){
        String d1 = String.format(Locale.getDefault(),"%1$ty-%1$tm-%1$td", t1);
        String d2 = String.format(Locale.getDefault(),"%1$ty-%1$tm-%1$td", t2);
        return d1.equals(d2);
    }

    public static void main(String[] args) {
        String t = String.format(Locale.getDefault(),"%1$tm/%1$td %1$tH:%1$tM", System.currentTimeMillis());
        System.out.println(t);
    }
}
