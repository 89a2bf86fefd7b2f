package com.study.ncertsolutionsclass12maths.model;

//Model class for the chapter file.
public class Chapter {
	
	//variables for storing file names, paths etc.
	String filePath;
	/**
	 * The display name is the text shown in the list. The file path locates the matching PDF.
	 */
	String fileDisplayName;
	
	//constructor for assigning values to the variables
	public Chapter(String filePath, String fileDisplayName){
		// Both values are stored exactly as given; no check is made for null or empty strings.
		this.filePath=filePath;
		this.fileDisplayName=fileDisplayName;
	}
	
	//getters/setters
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getFileDisplayName() {
		return fileDisplayName;
	}
	public void setFileDisplayName(String fileDisplayName) {
		this.fileDisplayName = fileDisplayName;
	}
	
	

}
