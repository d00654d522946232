/*
 * Builds an in-memory XLSX workbook with one sheet per map key, named by that key. Each Object[]
 * in the key's list becomes one row, its elements filling cells from column zero.
 */
package com.dortavik.analytics.common.utils;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ReportUtils {

    public static XSSFWorkbook createXLSXReport(Map<String, List<Object[]>> dataMap) {
        // Null or empty input gives null rather than an empty workbook.
        if (null == dataMap || dataMap.isEmpty()) return null;

        XSSFWorkbook workbook = new XSSFWorkbook();
        for (String sheetName : dataMap.keySet()) {
            XSSFSheet sheet = workbook.createSheet(sheetName);
            Integer rowNum = 0;
            for (Object[] record : dataMap.get(sheetName)) {
                XSSFRow row = sheet.createRow(rowNum++);
                Integer cellId = 0;
                for (Object o : record) {
                    Cell cell = row.createCell(cellId++);
                    if (o == null) {
                        cell.setCellValue("");
                    } else if (o instanceof Long) {
                        cell.setCellValue((Long) o);
                    } else if (o instanceof Double) {
                        cell.setCellValue((Double) o);
                    } else {
                        cell.setCellValue(o.toString());
                    }
                }
            }
        }
        return workbook;
    }
}
