/*
 * Applies the Luhn checksum to the first comma-separated field of each CSV line. Each line is
 * written out with ",true" or ",false" appended and echoed to standard output; luhnTest also works
 * on its own.
 */
package com.melnoro.baseUtil.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Luhn {

	public static void main(String[] args) {

		try {
			FileReader fr = new FileReader("D:/temp/异常认证数据5_7.csv");
			BufferedReader br = new BufferedReader(fr);

			FileWriter fw = new FileWriter("D:/temp/异常认证数据5_7_result.csv");
			BufferedWriter bw = new BufferedWriter(fw);

			String line = "";
			while ((line = br.readLine()) != null) {
				StringBuffer result = new StringBuffer("");
				result.append(line + ",");
				// Only the text before the first comma is tested. An empty line gives "", whose
				// sum is 0, so it passes.
				boolean passed = luhnTest(line.split(",")[0]);
				result.append(passed + "\r\n");
				System.out.println(result);
				bw.write(result.toString());
			}
			br.close();
			fr.close();

			bw.close();
			fw.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Digits are taken from the right, and every second one is doubled. For example, "79927398713"
	 * sums to 70 and passes. A non-digit adds -1 from Character.digit.
	 */
	public static boolean luhnTest(String creditCardNumber) {
		String reversedNumber = new StringBuffer(creditCardNumber).reverse().toString();
		int oddSum = 0, evenSum = 0;
		for (int i = 0; i < reversedNumber.length(); i++) {
			int digit = Character.digit(reversedNumber.charAt(i), 10);
			if (i % 2 == 0) {
				oddSum += digit;
			} else {
				evenSum += digit * 2;
				// A digit of 5 or more doubles to 10 or more, and subtracting 9 equals adding the
				// product's two digits: for 7, 14 becomes 5.
				if (digit >= 5)
					evenSum -= 9;
			}
		}
		return (oddSum + evenSum) % 10 == 0;
	}
}
