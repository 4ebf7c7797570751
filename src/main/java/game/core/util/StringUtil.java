/*
 * Formats numbers and times as text: thousands separated by dots, short k/m/b/t forms, floats
 * without a trailing ".0", and mm:ss or hh:mm:ss timers. formatTime reuses one static
 * StringBuilder, so calls must not overlap across threads.
 */
package game.core.util;

public class StringUtil {

    static com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder();

    /**
     * Walks the digits from right to left, adding a dot after every third digit unless it was the
     * first one, then reverses the result. Example: 1234567 builds "765.432.1", which reverses to
     * "1.234.567". Numbers below 1000, which includes every negative number, come back unchanged.
     */
    public static String formatNumberDot(long number){ // 1.000.000.000
        String result = "";
        String moneyString = number+"";

        if(number < 1000) return moneyString;

        char[] chars =  moneyString.toCharArray();
        int space = 0;
        for (int i = chars.length-1; i >= 0 ; i--) {
            result += chars[i];
            space++;
            if(space == 3){
                if(i > 0){
                    space = 0;
                    result += ".";
                }
            }
        }

        return reverseString(result);
    }

    static String reverseString(String s){
        String reversed = "";
        char[] arr = s.toCharArray();

        for (int i = arr.length -1; i >= 0; i--) // lắp ngược từ cuối
                reversed += arr[i];

        return reversed;
    }

    /**
     * Keeps the leading group of 1-3 digits (length mod 3, or 3), adds one more digit after a dot
     * unless that digit is 0, and then adds a suffix chosen by digit count. Examples: 1534 gives
     * "1.5k", 12045 gives "12k" and 2500000 gives "2.5m". Thirteen or more digits give whole
     * trillions instead, so 1500000000000 gives "1t".
     */
    public static String formatNumberK(long number){
        String result = "";
        String numberString = number+"";
        if(numberString.length() <= 3){
            return numberString;
        }

        int fskip = numberString.length()%3;
        if(fskip == 0){
            fskip = 3;
        }
        String firstNumber = numberString.substring(0,fskip);

        String secondNumber = "";
        if(fskip < numberString.length()){
            secondNumber = "."+numberString.charAt(fskip);
        }
        if(secondNumber.equals(".0")){
            secondNumber = "";
        }

        result = firstNumber+secondNumber;
        if(numberString.length() <= 6){
            result += "k";
        }
        else if(numberString.length() <= 9){
            result += "m";
        }
        else if(numberString.length() <= 12){
            result += "b";
        }
        else{
            result = number/1000_000_000_000l+"t";
        }

        return result;
    }

    /**
     * Drops the fraction from the text only when the value is whole: 3.0f gives "3" and 3.5f gives
     * "3.5".
     */
    public static String getNumberString(float val){
        int val_int = (int)val;
        float sub = val-val_int;
        if(sub == 0){
            return val_int+"";
        }
        else{
            return val+"";
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds, and shows the hour part only when it is
     * non-zero. Example: 3725 gives 1, 2 and 5, so "01:02:05", while 65 gives "01:05".
     */
    public static String formatTime(int second){
        int h = second/3600;
        int m = (second-h*3600)/60;
        int s = (second-h*3600-m*60) ;

        String str_h = h == 0? "" : formatTwoDigit(h)+":";
        String str_m = formatTwoDigit(m);
        String str_s = formatTwoDigit(s);
        stringBuilder.clear();
        stringBuilder.append(str_h).append(str_m).append(":").append(str_s);
        return stringBuilder.toString();
    }

    public static String formatTwoDigit(int n){
        return (n < 10? "0"+n:""+n);
    }
}
