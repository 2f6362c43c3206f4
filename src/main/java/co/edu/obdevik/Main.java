/*
 * Prints a fixed greeting to standard output when the program starts.
 */
package co.edu.obdevik;

public class Main {
    public static void main(String[] args) {
        System.out.println("Hello world!");
    }
}
